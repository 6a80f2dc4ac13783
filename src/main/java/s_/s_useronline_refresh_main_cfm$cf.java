/*
 * Deletes user_online rows whose lastaccess is more than 30 minutes old, then prints "Done !". The
 * delete is written as text into a cfquery body with its cutoff computed from Now. It runs when
 * the tag ends, against the datasource named by DS, which this page reads but never sets.
 */
package s_;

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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_useronline_refresh_main_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;
	
    public s_useronline_refresh_main_cfm$cf(PageSource source) {
    	initKeys();
        this.imports=new ImportDefintion[0];
         	this.udfs=new UDFProperties[0];
        setPageSource(source);
    }

    @Override
    public long getVersion() { return -3667992527742311643L; }

    @Override
    public ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; }

    @Override
    public long getSourceLastModified() { return 1584232521829L; }

    @Override
    public long getSourceLength() { return 752L; }
    
    @Override
	public long getCompileTime() { return 1586422201011L; }

    @Override
	public int getHash() { return 597560337; }

    @Override
	public Object call(PageContext pc) throws Throwable {
        pc.outputStart();
        try{
            // The borrowed tag is returned with reuse in the finally block, even when the delete
            // throws.
            Query qu=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_/s_useronline_refresh_main.cfm:1");
            try{
            qu.hasBody(true);// <cfquery>
            qu.setDatasource(pc.us().get(keys[0]));
            // The result is kept under the name get and is not read on this page.
            qu.setName("get");
            int status=qu.doStartTag();
            if(status!=Tag.SKIP_BODY)	{
				pc.initBody(qu,status);
				try	{
				do	{
                  pc.write("delete from user_online where lastaccess<");
                  // Datepart "n" means minutes, so a run at 10:45 removes rows last seen before
                  // 10:15.
                  pc.writePSQ(Caster.toString(DateAdd.call(pc ,"n", -30D, Now.call(pc))));
					} while (qu.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t)	{
					qu.doCatch(t);
				}
				finally	{
				// Only the buffered body that initBody pushed is popped here.
				if(status!=Tag.EVAL_BODY_INCLUDE)	{
					pc.popBody();
				}
				qu.doFinally();
				}
			}
            // doEndTag runs the delete; SKIP_PAGE aborts before "Done !" is written.
            if(qu.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
              ((PageContextImpl) pc).reuse(qu);}
          }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n\r\n");
        pc.outputStart();
        try{
        // Reached only if the delete neither threw nor aborted.
        pc.write("Done !");
      }
    finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
        return null;
        }
    public Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable { 
    // No UDFs exist here, so null is returned for any index.
    return null;
  }
 public void threadCall(PageContext pageContext,int threadIndex) throws Throwable {
  }
 public Object udfDefaultValue(PageContext pageContext,int functionIndex, int argIndex, Object defaultValue) { 
    return defaultValue;
  }
 private final void initKeys() {
    // Holds only DS, at index 0, as call expects.
    this.keys=new Collection.Key[] {
      KeyImpl.intern("DS")
      };
  }
}
