/*
 * Runs a query named g that reads id and name from the good table for ids above 6, then writes a
 * JavaScript function gen_getgood into the response. The function body has one assignment per
 * result row in each of two passes. The first pass assigns each row's escaped name, and the second
 * assigns an application-scope value looked up by that row's id. Both passes read the g result
 * that the cfquery tag leaves in the page context, so the query block has to run before them.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class f_gen_getgood_cfm$cf extends PageImpl {

  public final static long version=-3667992527742311643L;
  public static final long lastModified=1584228889991L;
  public static final long  compileTime=1587788383156L;
  private final ImportDefintion[] imports= new ImportDefintion[0]; 
  private Collection.Key[] keys;
  private CIPage[] subs;
  

  /**
   * Keys are interned before any other setup because call reads them by index; this page declares
   * no user functions, so udfs is an empty array.
   */
  public f_gen_getgood_cfm$cf(PageSource source) {
        initKeys();
        udfs=new UDFProperties[0];
        setPageSource(source);
  }
  public long getVersion(){return version;}
  public ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
  public long getSourceLastModified(){return lastModified;}
  public long getSourceLength(){return 403;}
  public long getCompileTime(){return compileTime;}
  public int getHash(){return -50601602;}


  public Object call(PageContext pc) throws Throwable{
      lucee.runtime.PageContextImpl pci=(lucee.runtime.PageContextImpl) pc;
      
    pc.outputStart();
    try {
      {
         // /VAR/WWW/HTML/UCC/F_GEN_GETGOOD.CFM:1
        Query query=(Query)pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_gen_getgood.cfm:1");
        try {
          query.hasBody(true);
          // The datasource name is read at run time from the variables-scope entry DS, which is
          // keys[0].
          query.setDatasource(pc.us().get(keys[0]));
          query.setName("g");
          int doStartTag=query.doStartTag();
          if(doStartTag!=Tag.SKIP_BODY){
            pc.initBody(query,doStartTag);
            try{
              do{
                // The SQL goes into the tag's body buffer, and the tag runs it when the end tag is
                // processed, storing the result under the name g.
                pc.write("select id,name from good where id>6 order by id asc");
              } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }
            catch(Throwable t){query.doCatch(t);}
            finally{
              // The body was pushed onto a buffer only when it was not included directly, so it is
              // popped only in that case.
              if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
              query.doFinally();
            }
          }
          // end tag result 5 means the request was aborted
          if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
        finally{
          // Returns the pooled tag instance even when the query or abort path throws.
          pci.reuse(query);
        }
      }
    }
    finally {
      pc.outputEnd();
    }

    pc.write("\r\n");

    pc.outputStart();
    try {
      pc.write("\r\n<script>\r\n\r\nfunction gen_getgood()\r\n{//getgood_name from 7\r\n");
      {lucee.runtime.type.Query gQuery=pc.getQuery("g");
       int gId=pc.getId();
       // The query's cursor position for this page context is saved so that it can be restored
       // after the loop.
       int savedRow=gQuery.getCurrentrow(gId);
      {
        int recordCount=gQuery.getRecordcount();
        if(recordCount>0){
          int row=1;
          NumberIterator rows=NumberIterator.load(row,recordCount);
          // Pushes g onto the variables-scope query stack, so the unscoped id and name lookups
          // below resolve to columns of the current row.
          pc.us().addQuery(gQuery);
          // row starts one below the first row because the loop condition tests row+1.
          row--;
          try{
          // The loop ends when the iterator runs past recordCount or the cursor cannot be moved to
          // the next row.
          while(rows.isValid(row+1)&&gQuery.go(rows.current(),gId)){
            row=rows.current();
            pc.write("getgood_name");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write("='");
            // The name passes through jsEsc, so a quote becomes an escape and cannot end the
            // single-quoted literal.
            pc.write(jsEsc(Caster.toString(pc.us().get(KeyConstants._NAME))));
            pc.write("';\r\n");
          }
          }finally{gQuery.go(savedRow,gId);

          pc.us().removeQuery();
          NumberIterator.release(rows);}
        }
      }}

      pc.write("\r\n//getgood_value from 7\r\n\r\n");
      {lucee.runtime.type.Query gQuery=pc.getQuery("g");
       int gId=pc.getId();
       int savedRow=gQuery.getCurrentrow(gId);
      {
        int recordCount=gQuery.getRecordcount();
        if(recordCount>0){
          int row=1;
          NumberIterator rows=NumberIterator.load(row,recordCount);
          pc.us().addQuery(gQuery);
          row--;
          try{
          while(rows.isValid(row+1)&&gQuery.go(rows.current(),gId)){
            row=rows.current();
            pc.write("getgood_value");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write("='");
            // The variable name is built from the row id and then evaluated; for id 7 it reads
            // application.s_getvalue_good_7_value.
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_value")})));
            pc.write("';\r\n");
          }
          }finally{gQuery.go(savedRow,gId);

          pc.us().removeQuery();
          NumberIterator.release(rows);}
        }
      }}

      pc.write("\r\n\tdocument.write();\r\n}\r\n</script>\r\n");
    }
    finally {
      pc.outputEnd();
    }
    return null;
  }

  /**
   * No user functions or threads exist on this page, so these hooks do nothing, and default values
   * pass through unchanged.
   */
  public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable{
    return null;
  }

  public void threadCall(PageContext pc, int threadIndex) throws Throwable{}

  public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue){
    return defaultValue;
  }

  private static String jsEsc(String s){
    StringBuilder sb=new StringBuilder(s.length());
    for(int i=0;i<s.length();i++){
      char c=s.charAt(i);
      if(Character.isLetterOrDigit(c)||c==' ') sb.append(c);
      else sb.append(String.format("\\u%04x",(int)c));
    }
    return sb.toString();
  }

  private void initKeys(){
    keys=new Collection.Key[]{
        KeyImpl.intern("DS")
    };
  }
}
