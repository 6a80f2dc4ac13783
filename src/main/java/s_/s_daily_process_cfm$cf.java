/*
 * Runs the daily decay job. DS is copied from the application scope and one cfquery updates
 * project_user, then a done line is printed. For projects 17, 18 and 19, each var1 above 100
 * shrinks by 5% per run.
 */
package s_;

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
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_daily_process_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public s_daily_process_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{};

		setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}
	
	@Override
	public long getSourceLastModified(){return 1584892603293L;}
	
 	@Override
	public long getSourceLength(){return 262L;}


	
	@Override
	public long getCompileTime(){return 1586448000016L;}
	
	@Override
	public int getHash(){return -399051341;}
	

	@Override
	public Object call(PageContext pc) throws Throwable {
		// Same application-scope datasource as the twice-daily page, set by the application setup
		// from the Host name.
		pc.us().set(keys[0],pc.applicationScope().get(keys[0]));
		pc.write("\r\n");
		pc.urlScope().set(keys[1],Caster.toDouble(5000D));
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
			//	cfquery - start
				Query queryTag=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_/s_daily_process.cfm:4");
				try{
					queryTag.hasBody(true);
					queryTag.setDatasource(pc.us().get(keys[0]));
					queryTag.setName("dummy");
					// initBody redirects body writes into the tag, so the written text is the SQL
					// sent to DS.
					int doStartTag=queryTag.doStartTag();
					if(doStartTag!=Tag.SKIP_BODY){
						pc.initBody(queryTag,doStartTag);
						try{
							do{
								// Example: 200 becomes 190. A value of 101 becomes 95.95 and then
								// stops decaying, since only values above 100 are touched, and
								// exactly 100 is left alone.
								pc.write("\r\n  UPDATE project_user\r\n  SET var1=var1*0.95\r\n  WHERE project IN (17,18,19) AND var1>100;\r\n\r\n\r\n");
							}
							while(queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t){
							queryTag.doCatch(t);
						}
						finally {
							// popBody restores the outer writer only for a buffered body, and
							// doFinally runs even after a body failure.
							if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
								pc.popBody();
							queryTag.doFinally();
						}
					}
					 
					{	int endResult=queryTag.doEndTag();
						if(endResult==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE); 
					}
					}
					finally{
						((PageContextImpl) pc).reuse(queryTag);
					}
	// cfquery - end
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
			// Printed only after the query tag has ended, so a failure that escapes the tag stops
			// the page before this line.
			pc.write("Daily Processes done!<br>");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		return null;
	}

	@Override
	public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
		return null;
	}

	@Override
	public void threadCall(PageContext pc,int threadIndex) throws Throwable{
	}

	@Override
	public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	
	private final void initKeys(){
		this.keys=new Key[]{KeyImpl.intern("DS"),KeyImpl.intern("REQUESTTIMEOUT")};
	}



}
