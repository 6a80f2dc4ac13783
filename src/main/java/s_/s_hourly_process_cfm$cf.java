/*
 * Copies the application's DS into the page, sets url.REQUESTTIMEOUT to 5000, then runs one SQL
 * batch that prunes old federation and log rows and resets user fields. It then prints a done
 * message. The batch is text written into a cfquery body, with cutoffs computed from Now, and it
 * runs when the tag ends. A SKIP_PAGE result from the tag aborts the page before the message is
 * printed.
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

public final class s_hourly_process_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;
	
    public s_hourly_process_cfm$cf(PageSource source) {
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
    public long getSourceLastModified() { return 1584990220584L; }

    @Override
    public long getSourceLength() { return 766L; }
    
    @Override
	public long getCompileTime() { return 1586422800014L; }

    @Override
	public int getHash() { return 794013390; }

    @Override
	public Object call(PageContext pc) throws Throwable {
        // Must come before the query, which reads DS back through pc.us() as its datasource.
        pc.us().set(keys[0],pc.applicationScope().get(keys[0]));
        pc.write("\r\n");
        // Stored as a Double before the batch starts.
        pc.urlScope().set(keys[1],Caster.toDouble(5000D));
        pc.write("\r\n\r\n");
        pc.outputStart();
        try{
            Query qu=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_/s_hourly_process.cfm:4");
            try{
            qu.hasBody(true);// <cfquery>
            qu.setDatasource(pc.us().get(keys[0]));
            // The result is stored under the name dummy; nothing on this page reads it.
            qu.setName("dummy");
            int status=qu.doStartTag();
            if(status!=Tag.SKIP_BODY)	{
				pc.initBody(qu,status);
				try	{
				do	{
                  pc.write("\r\n  delete from fed_log where datetime<");
                  // Cutoffs are plain DateAdd results with no ODBC formatting: fed_log and
                  // log_annex keep 7 days, fed_apply keeps 13.
                  pc.writePSQ(Caster.toString(DateAdd.call(pc ,"d", -7D, Now.call(pc))));
                  pc.write(";\r\n  \r\n  delete from fed_apply where datetime<");
                  pc.writePSQ(Caster.toString(DateAdd.call(pc ,"d", -13D, Now.call(pc))));
                  // Applications whose fedid has no matching fed row are removed whatever their
                  // age.
                  pc.write(";\r\n  delete from fed_apply where fedid not in (select id from fed);\r\n  delete from log_annex where datetime<");
                  pc.writePSQ(Caster.toString(DateAdd.call(pc ,"d", -7D, Now.call(pc))));
                  // giveflag is cleared for every user on each run; fed_ad rows of users already
                  // in a federation are deleted when datetime is after the cutoff, meaning newer
                  // than 10 days.
                  pc.write(";\r\n  update `user` set giveflag=0 where giveflag>0;\r\n  delete from fed_ad where userid in (select id from `user` where fedid is not null) and datetime>");
                  pc.writePSQ(Caster.toString(DateAdd.call(pc ,"d", -10D, Now.call(pc))));
                  pc.write(";\r\n  update `user` set power=1500 where power>1500 and lastaccess<");
                  // Power is capped only for users idle more than 8 days, so 2000 becomes 1500 and
                  // 1200 is left alone.
                  pc.writePSQ(Caster.toString(DateAdd.call(pc ,"d", -8D, Now.call(pc))));
                  pc.write(";\r\n");
                  } while (qu.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t)	{
					qu.doCatch(t);
				}
				finally	{
				if(status!=Tag.EVAL_BODY_INCLUDE)	{
					pc.popBody();
				}
				qu.doFinally();
				}
			}
            // doEndTag executes the batch; SKIP_PAGE aborts before the done message.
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
        pc.write("Hourly Processes done!");
        // Adds an HTML line break after the message.
        pc.write("<br>");
      }
    finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
        return null;
        }
    public Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable { 
    return null;
  }
 public void threadCall(PageContext pageContext,int threadIndex) throws Throwable {
  }
 public Object udfDefaultValue(PageContext pageContext,int functionIndex, int argIndex, Object defaultValue) { 
    return defaultValue;
  }
 private final void initKeys() {
    // Order matters: call reads DS as keys[0] and REQUESTTIMEOUT as keys[1].
    this.keys=new Collection.Key[] {
      KeyImpl.intern("DS")
,      KeyImpl.intern("REQUESTTIMEOUT")
      };
  }
}
