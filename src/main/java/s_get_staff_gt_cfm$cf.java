/*
 * Reloads one user's staff rows from the staff table into entries in the session. It reads SERVER
 * and ID from the attributes scope. It queries staff by the TEMPID variable when that exists, and
 * otherwise by user id. It walks the first result to delete the session entries tied to each row.
 * A second query with the same filter then rebuilds those entries and the stafflist inside the
 * session struct named GT_ plus the server value. Output-only mode is switched on at the start and
 * off at the end, and each query loop pushes its result onto the undefined scope so bare column
 * names read the current row.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * The runtime instantiates this page object for its source, and call(PageContext) holds all of the
 * page logic; it declares no functions and no threads.
 */
public final class s_get_staff_gt_cfm$cf extends PageImpl {

  /**
   * Interned scope and struct keys, read by position inside call, so initKeys must fill all
   * nineteen before any request runs; reordering the array changes which variable each index
   * names.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  private final ImportDefintion[] imports=new ImportDefintion[0];

  public final long getVersion(){return -3667992527742311643L;}
  public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
  public final long getSourceLastModified(){return 1587587599753L;}
  public final long getSourceLength(){return 3854L;}
  public final long getCompileTime(){return 1587587646875L;}
  public final int getHash(){return -1118681038;}

  /**
   * initKeys runs first because call reads keys by index; the empty UDF array matches udfCall,
   * which has no functions to dispatch.
   */
  public s_get_staff_gt_cfm$cf(PageSource ps){
    initKeys();this.udfs=new UDFProperties[0];
    setPageSource(ps);
  }

  public final Object call(PageContext pc) throws Throwable{
    // Turns cfoutput-only mode on, so the literal whitespace this page writes outside output
    // blocks is not sent. The tag is pooled and handed back with reuse in the finally even if it
    // throws.
    Setting settingtag0=(Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_get_staff_GT.cfm:1");
    try{
      settingtag0.hasBody(false);
      settingtag0.setEnablecfoutputonly("yes");
      settingtag0.doStartTag();
      // 5 = SKIP_PAGE
      if(settingtag0.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
    } finally{((PageContextImpl)pc).reuse(settingtag0);}
    pc.write("\r\n\r\n\r\n\t");
    // ESERV gets attributes.SERVER and forms the session struct name GT_<ESERV>; SERVER "east"
    // puts every entry below into session.GT_east.
    pc.us().set(keys[0],pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[1]));
    pc.write("\r\n\t");
    // USERID gets attributes.ID and is the filter used when no TEMPID variable exists.
    pc.us().set(keys[2],pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),KeyConstants._ID));
    pc.write("\r\n\r\n\r\n");
    // Opens an output block around the query so its body text becomes the SQL; outputEnd sits in
    // the finally so the block closes even if the query fails.
    pc.outputStart();
    try{
      Query querytag1=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_get_staff_GT.cfm:19");
      try{
        querytag1.hasBody(true);
        // The datasource comes from the caller scope's DS, so the including page must set it
        // before this runs.
        querytag1.setDatasource(pc.get(pc.us().getCollection(KeyConstants._CALLER),keys[3]));
        // The result is published under this name and read back by the cleanup loop below.
        querytag1.setName("FUCK_MINISTERS");
        int startResult=querytag1.doStartTag();
        // 0 = SKIP_BODY
        if(startResult!=Tag.SKIP_BODY){
          // Body writes from here on form the SQL text; the finally pops the body buffer unless
          // the start result was EVAL_BODY_INCLUDE, matching how the body was set up.
          pc.initBody(querytag1,startResult);
          try{
            do{
              pc.write("\r\n\tSELECT *\r\n\tFROM staff\r\n\tWHERE ");
              // ParameterExists checks whether a TEMPID variable is visible; when it is, the
              // single staff row with that id is selected, otherwise every row whose userid is
              // USERID.
              if(ParameterExists.call(pc,"TEMPID")){
                pc.write("id=");
                // The value is cast to a number before writePSQ binds it as a query parameter, so
                // a non-numeric TEMPID fails the cast instead of reaching the SQL text.
                pc.writePSQ(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[4]))));
              }
              else{
                pc.write("userid=");
                pc.writePSQ(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[2]))));
              }
              // Descending colid fixes the row order the loop below walks.
              pc.write("\r\n\tORDER BY colid DESC\r\n");
            // 2 = EVAL_BODY_AGAIN
            }while(querytag1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable t){
            // Errors thrown while building the body are handed to the tag's doCatch instead of
            // leaving this block directly.
            querytag1.doCatch(t);
          }
          finally{
            // 1 = EVAL_BODY_INCLUDE
            if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
            querytag1.doFinally();
          }
        }
        // doEndTag runs the collected SQL and stores the result under its name; a SKIP_PAGE answer
        // aborts the rest of the page.
        if(querytag1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
      finally{
        ((PageContextImpl)pc).reuse(querytag1);
      }
    } finally{
      pc.outputEnd();
    }
    pc.write("\r\n\r\n");
    // drop the cached session entries of every staff row before they are loaded again
    final lucee.runtime.type.Query FUCK_MINISTERS=pc.getQuery("FUCK_MINISTERS");final int FUCK_MINISTERS_index=pc.getId();final int FUCK_MINISTERS_current=FUCK_MINISTERS.getCurrentrow(FUCK_MINISTERS_index);boolean FUCK_MINISTERS_hasRows = FUCK_MINISTERS.getRecordcount()>0;
    // The current row for this request id was saved above so the finally can restore it; with zero
    // rows the scope push and the loop are skipped entirely.
    if(FUCK_MINISTERS_hasRows){
      final NumberIterator FUCK_MINISTERS_iterator = NumberIterator.load(1,FUCK_MINISTERS.getRecordcount());
      // Pushing the query onto the undefined scope makes bare ID, COLID and SKILL1 to SKILL4
      // resolve to the current row; removeQuery in the finally pops it, so push and pop must stay
      // paired.
      pc.us().addQuery(FUCK_MINISTERS);
      int FUCK_MINISTERS_j=0;
      // isValid(j+1) together with go steps one row at a time from 1 up to the record count, and
      // the loop also stops when go returns false.
      try{while(FUCK_MINISTERS_iterator.isValid(FUCK_MINISTERS_j+1) && FUCK_MINISTERS.go(FUCK_MINISTERS_iterator.current(),FUCK_MINISTERS_index)){
        FUCK_MINISTERS_j=FUCK_MINISTERS_iterator.current();
        pc.write("\r\n\t");
        if(true){
          // The && short-circuits, so keyExists is only called on session.GT_<ESERV> once the
          // first check has found that struct; both checks must pass before any staff<id> entry is
          // deleted.
          if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope(),keys[5],new Object[]{"GT_".concat(Caster.toString(pc.us().get(keys[0])))}))
              && Caster.toBooleanValue(pc.getFunction(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[5],new Object[]{"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID)))}))){
            // Removes the thirteen per-row entries the rebuild loop writes; for id 12 they are
            // staff12, staff12_colid, staff12_lvl, staff12_skill, staff12_exp and staff12_skill1
            // through staff12_skill4lvl.
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_colid"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_lvl"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_exp"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill1"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill1lvl"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill2"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill2lvl"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill3"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill3lvl"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill4"));
            StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill4lvl"));
            // The colid entries are each deleted only behind their own keyExists test, since the
            // rebuild writes them only for rows with a non-empty colid.
            if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[5],new Object[]{"staffc".concat(Caster.toString(pc.us().get(keys[6])))}))){
              StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staffc".concat(Caster.toString(pc.us().get(keys[6]))));
            }
            // Skill entries are keyed by colid and skill name; colid 4 with SKILL1 "cook" gives
            // the key staffc4_cook.
            if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[5],new Object[]{"staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[7])))}))){
              StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[7]))));
            }
            if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[5],new Object[]{"staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[8])))}))){
              StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[8]))));
            }
            if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[5],new Object[]{"staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[9])))}))){
              StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[9]))));
            }
            if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[5],new Object[]{"staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[10])))}))){
              StructDelete.call(pc,Caster.toStruct(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0])))))),"staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[10]))));
            }
          }
        }
        pc.write("\r\n");
      }
      }finally{
        // Restores the row saved before the loop so later reads of this query see the same current
        // row as before it ran.
        FUCK_MINISTERS.go(FUCK_MINISTERS_current,FUCK_MINISTERS_index);
        pc.us().removeQuery();
        NumberIterator.release(FUCK_MINISTERS_iterator);
      }
    }
    pc.write("\r\n\r\n\r\n");
    pc.outputStart();
    try{
      // Second query, published as s, with the same filter and order; it reads the rows again so
      // the cache can be rebuilt after the deletes.
      Query querytag2=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_get_staff_GT.cfm:60");
      try{
        querytag2.hasBody(true);
        querytag2.setDatasource(pc.get(pc.us().getCollection(KeyConstants._CALLER),keys[3]));
        querytag2.setName("s");
        int startResult=querytag2.doStartTag();
        if(startResult!=Tag.SKIP_BODY){
          pc.initBody(querytag2,startResult);
          try{
            do{
              pc.write("select * from staff where ");
              if(ParameterExists.call(pc,"TEMPID")){
                pc.write("id=");
                pc.writePSQ(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[4]))));
              }
              else{
                pc.write("userid=");
                pc.writePSQ(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[2]))));
              }
              pc.write(" order by colid desc");
            }while(querytag2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable t){
            querytag2.doCatch(t);
          }
          finally{
            if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
            querytag2.doFinally();
          }
        }
        if(querytag2.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
      finally{
        ((PageContextImpl)pc).reuse(querytag2);
      }
    } finally{
      pc.outputEnd();
    }
    pc.write("\r\n");
    // With TEMPID the stafflist only grows: the id is appended when ListFind reports 0. So
    // stafflist "3,7" with TEMPID 9 becomes "3,7,9", while TEMPID 7, found at position 2, leaves
    // it unchanged.
    if(ParameterExists.call(pc,"TEMPID")){
      pc.write("\r\n\t");
      if(Operator.compare(ListFind.call(pc,Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[11])),Caster.toString(pc.us().get(keys[4])),","),0.0)==0){
        pc.write("\r\n\t\t");
        // touch creates session.GT_<ESERV> when it is missing, so the set always has a struct to
        // write stafflist into.
        pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[11],
            ListAppend.call(pc,Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[11])),Caster.toString(pc.us().get(keys[4])),","));
        pc.write("\r\n\t");
      }
      pc.write("\r\n");
    }
    else{
      pc.write("\r\n\t");
      // Without TEMPID the stafflist is replaced by every id in s joined with commas, so rows with
      // ids 3 and 7 give "3,7".
      pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),keys[11],
          ValueList.call(pc,Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(KeyConstants._S),KeyConstants._ID),pc),","));
      pc.write("\r\n");
    }
    pc.write("\r\n");
    // cache every staff row in the session
    final lucee.runtime.type.Query s=pc.getQuery("s");final int s_index=pc.getId();final int s_current=s.getCurrentrow(s_index);boolean s_hasRows = s.getRecordcount()>0;
    // Same save-row, push, loop and restore pattern as the cleanup loop, applied here to s.
    if(s_hasRows){
      final NumberIterator s_iterator = NumberIterator.load(1,s.getRecordcount());
      pc.us().addQuery(s);
      int s_j=0;
      try{while(s_iterator.isValid(s_j+1) && s.go(s_iterator.current(),s_index)){
        s_j=s_iterator.current();
        pc.write("\r\n");
        if(true){
          // Each row writes thirteen entries keyed by staff<id>. The bare key holds the name, and
          // the suffixed keys hold colid, lvl, skill, exp and the four skill and level pairs. A
          // later row with the same id overwrites the earlier values.
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID)))),pc.us().get(KeyConstants._NAME));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_colid")),pc.us().get(keys[6]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_lvl")),pc.us().get(keys[12]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill")),pc.us().get(keys[13]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_exp")),pc.us().get(keys[14]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill1")),pc.us().get(keys[7]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill1lvl")),pc.us().get(keys[15]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill2")),pc.us().get(keys[8]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill2lvl")),pc.us().get(keys[16]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill3")),pc.us().get(keys[9]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill3lvl")),pc.us().get(keys[17]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill4")),pc.us().get(keys[10]));
          pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
              KeyImpl.init("staff".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_skill4lvl")),pc.us().get(keys[18]));
          // Comparing colid with an empty string decides whether it is set, and only then does
          // staffc<colid> map back to the row id; colid 4 on row 12 stores staffc4 = 12. If two
          // rows share a colid, the later one in the loop wins.
          if(Operator.compare(pc.us().get(keys[6]),"")!=0){
            pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
                KeyImpl.init("staffc".concat(Caster.toString(pc.us().get(keys[6])))),pc.us().get(KeyConstants._ID));
            // Each non-empty skill name maps staffc<colid>_<skill> to that skill's level; colid 4
            // with SKILL2 "guard" and SKILL2LVL 5 stores staffc4_guard = 5.
            if(Operator.compare(pc.us().get(keys[7]),"")!=0){
              pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
                  KeyImpl.init("staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[7])))),pc.us().get(keys[15]));
            }
            if(Operator.compare(pc.us().get(keys[8]),"")!=0){
              pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
                  KeyImpl.init("staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[8])))),pc.us().get(keys[16]));
            }
            if(Operator.compare(pc.us().get(keys[9]),"")!=0){
              pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
                  KeyImpl.init("staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[9])))),pc.us().get(keys[17]));
            }
            if(Operator.compare(pc.us().get(keys[10]),"")!=0){
              pc.set(pc.touch(pc.sessionScope(),KeyImpl.init("GT_".concat(Caster.toString(pc.us().get(keys[0]))))),
                  KeyImpl.init("staffc".concat(Caster.toString(pc.us().get(keys[6]))).concat("_").concat(Caster.toString(pc.us().get(keys[10])))),pc.us().get(keys[18]));
            }
          }
        }
        pc.write("\r\n");
      }
      }finally{
        s.go(s_current,s_index);
        pc.us().removeQuery();
        NumberIterator.release(s_iterator);
      }
    }
    pc.write("\r\n\r\n");
    // Switches cfoutput-only mode back off. It is not inside a finally, so an exception or abort
    // earlier in call leaves this step unreached.
    Setting settingtag3=(Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_get_staff_GT.cfm:90");
    try{
      settingtag3.hasBody(false);
      settingtag3.setEnablecfoutputonly("no");
      settingtag3.doStartTag();
      if(settingtag3.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
    } finally{((PageContextImpl)pc).reuse(settingtag3);}
    pc.write("\r\n");
    // The page returns no value; its effects are the session entries and the written output.
    return null;
  }

  /**
   * Fills keys in the fixed index order that call relies on; KeyExists at index 5 is the member
   * function name passed to getFunction, not a data key.
   */
  private final void initKeys(){
    this.keys=new Collection.Key[19];
    this.keys[0]=KeyImpl.intern("ESERV");
    this.keys[1]=KeyImpl.intern("SERVER");
    this.keys[2]=KeyImpl.intern("USERID");
    this.keys[3]=KeyImpl.intern("DS");
    this.keys[4]=KeyImpl.intern("TEMPID");
    this.keys[5]=KeyImpl.intern("KeyExists");
    this.keys[6]=KeyImpl.intern("COLID");
    this.keys[7]=KeyImpl.intern("SKILL1");
    this.keys[8]=KeyImpl.intern("SKILL2");
    this.keys[9]=KeyImpl.intern("SKILL3");
    this.keys[10]=KeyImpl.intern("SKILL4");
    this.keys[11]=KeyImpl.intern("stafflist");
    this.keys[12]=KeyImpl.intern("LVL");
    this.keys[13]=KeyImpl.intern("SKILL");
    this.keys[14]=KeyImpl.intern("EXP");
    this.keys[15]=KeyImpl.intern("SKILL1LVL");
    this.keys[16]=KeyImpl.intern("SKILL2LVL");
    this.keys[17]=KeyImpl.intern("SKILL3LVL");
    this.keys[18]=KeyImpl.intern("SKILL4LVL");
  }
  /**
   * No functions are declared on this page, so udfCall, threadCall and udfDefaultValue only return
   * null, do nothing, or hand back the given default.
   */
  public final Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable{return null;}
  public final void threadCall(PageContext pc,int threadIndex)throws Throwable{
  }
  public final Object udfDefaultValue(PageContext pc,int udfIndex,int argIndex, Object defaultValue){
    return defaultValue;
  }
}
