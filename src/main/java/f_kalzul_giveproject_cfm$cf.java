/*
 * Tops up the session's project list with 67, 68 and 69 and, if anything was added, saves the new
 * list back to the session and to the user row for the session's user id. call copies the session
 * list into a page variable and appends each missing number to it. It then compares that copy with
 * the session value to choose between running the update and leaving things as they are. Either
 * way it records a message, and that message is shown under a Give Project heading.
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
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_kalzul_giveproject_cfm$cf extends PageImpl {
  
  /**
   * Always empty; getImportDefintions builds its own empty array rather than returning this one.
   */
  private final ImportDefintion[] imports;
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  /**
   * initKeys must run first because call reads every value through the keys array; udfs is empty,
   * so the UDF hooks below do nothing.
   */
  public f_kalzul_giveproject_cfm$cf(PageSource source){
    initKeys();
    imports = new ImportDefintion[0];
    udfs = new UDFProperties[0];
    setPageSource(source);
  }
  
  @Override
  public final long getVersion() {
    // Fixed identity and source metadata handed to the runtime; these methods only return
    // constants.
    return -3667992527742311643L;
  }
  @Override
	public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }
  @Override
	public final long getSourceLastModified() {
		return 1584228913943l;
	}
	
  @Override
	public final long getSourceLength() {
		return 906l;
	}
  @Override
	public final long getCompileTime() {
		return 1586480835344l;
	}
  
  @Override
	public final int getHash() {
		return -92938781;
	}
  
  @Override
  public final Object call(PageContext pc) throws Throwable {
      // Changes go into this page-variable copy first, so the later comparison with the untouched
      // session value shows whether anything was appended.
      pc.us().set(keys[0], pc.sessionScope().get(keys[1]));
      pc.write("\r\n\r\n");
      // add projects 67, 68 and 69 to the list where missing
      if (Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get(keys[ 0])),"67"),0.0) == 0){
        pc.write("\r\n\t");
        pc.us().set(keys[0], ListAppend.call(pc,Caster.toString(pc.us().get(keys[0])),"67"));
        pc.write("\r\n");
      }
      pc.write("\r\n");
      if (Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get(keys[ 0])),"68"),0.0) == 0){
        pc.write("\r\n\t");
        pc.us().set(keys[0], ListAppend.call(pc,Caster.toString(pc.us().get(keys[ 0])),"68"));
        pc.write("\r\n");
      }
      pc.write("\r\n");
      if (Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get(keys[ 0])),"69"),0.0) == 0){
        pc.write("\r\n\t");
        pc.us().set(keys[0], ListAppend.call(pc,Caster.toString(pc.us().get(keys[ 0])),"69"));
        pc.write("\r\n");
      }
      pc.write("\r\n\r\n");
      // A session value of "12" ends as "12,67,68,69" and differs, so the update runs; a session
      // value of "67,68,69" stays equal, so the else branch only sets a message.
      if (Operator.compare(pc.us().get(keys[ 0]), pc.sessionScope().get( keys[ 1])) != 0){
        pc.write("\r\n\t");
        // The session is updated before the query runs, so it already holds the new list if the
        // query throws.
        pc.sessionScope().set(keys[ 1], pc.us().get(keys[ 0]));
        pc.write("\r\n\t");
        pc.outputStart();
        try{
          // A pooled cfquery tag is borrowed here and is always handed back through reuse in the
          // finally block.
          Query cfq = (Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_kalzul_giveproject.cfm:15");
          try{
	          cfq.hasBody(true);
	          cfq.setDatasource(pc.us().get(keys[ 2]));
	          int startResult = cfq.doStartTag();
	          // The body text written inside this loop becomes the SQL. popBody runs only when the
	          // body was buffered rather than included directly.
	          if(startResult!=Tag.SKIP_BODY){
              pc.initBody(cfq,startResult);
	            try{
	              do {
	                pc.write("update `user` set r_project='");
		              pc.writePSQ(Caster.toString(pc.us().get(keys[ 0])));
		              pc.write("' where id=");
		              pc.writePSQ(Caster.toString(pc.sessionScope().get( keys[ 3])));
	              }while(cfq.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
	            }
	            catch(Throwable t){
	              cfq.doCatch(t);
	            }finally{
	              if(startResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
	              cfq.doFinally();
	            }
	          }
	          // If the end tag returns SKIP_PAGE, the rest of the page is stopped by throwing
	          // Abort.
	          if(cfq.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
          finally{
            ((PageContextImpl) pc).reuse(cfq);
          }
        }
        finally{pc.outputEnd();}
	      pc.write("\r\n\t");
	      // The display block below shows this message.
	      pc.us().set(keys[4], "You have gained new projects");
	      pc.write("\r\n");
      }
      else{
        pc.write("\r\n\t");
        pc.us().set(keys[4], "You already have all the new projects");
        pc.write("\r\n");
      }
      pc.write("\r\n\r\n");
      pc.outputStart();
      try{
        pc.write("<b>Give Project</b><br><br>");
      }
      finally{pc.outputEnd();}
      pc.write("\r\n");
      // Both branches above set a non-empty message, so on this path the box is always written.
      if (Operator.compare(Len.call(pc,pc.us().get(keys[ 4])), 0.0)>0){
        pc.write("\r\n\t");
        pc.outputStart();
        try{
	        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
	        pc.write(Caster.toString(pc.us().get(keys[ 4])));
	        pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
        }
        finally{pc.outputEnd();}
        pc.write("\r\n");
      }
	    pc.write("\r\n");
      return null;
  }
  @Override
	public final Object udfCall(PageContext pageContext,UDF udf, int udfIndex) throws Throwable {
		return null;
	}
	@Override
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}
	@Override
	public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}
	
	/**
	 * Index order matters: 0 is the working list, 1 is the session list, 2 the datasource, 3 the
	 * session user id, and 4 the message.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{
		  KeyImpl.intern("SR_PROJECT"),
		  KeyImpl.intern("R_PROJECT"),
		  KeyImpl.intern("DS"),
		  KeyImpl.intern("USERID"),
		  KeyImpl.intern("ERRORMSG")};
	}
}
