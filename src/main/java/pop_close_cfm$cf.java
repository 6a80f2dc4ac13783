/*
 * Returns a small page whose inline script asks the browser to close the current window, with a
 * short message shown while it does. As in the other pop-up pages, call() refuses to render when
 * IHASRUNFLAG is undefined. In that case it writes an access-violation message and aborts through
 * a pooled abort tag. No functions, threads or imports are declared.
 */
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class pop_close_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	public pop_close_cfm$cf(PageSource ps) {
		initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	@Override
	public long getVersion(){
		return -3667992527742311643l;
	}

	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public long getSourceLastModified(){
		return 1584230286395l;
	}
	@Override
	public long getSourceLength(){
		return 271l;
	}
	@Override
	public long getCompileTime(){
		return 1586433005329l;
	}
	@Override
	public int getHash(){
		return -697196240;
	}

	public Object call(PageContext pc ) throws Throwable {
		// False from ParameterExists compares equal to "NO", so a request without the flag is
		// stopped here.
		if((Operator.compare(ParameterExists.call(pc ,"IHASRUNFLAG"),"NO")==0?true:false)) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
			pc.outputEnd();
			}
			// The tag is released back to the pool in the finally block, whether or not the abort
			// exception escapes.
			Abort t=(Abort)((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/pop_close.cfm:1");
			try{
				t.doStartTag();if(t.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally { 
				((PageContextImpl) pc).reuse(t);
			}
		}
		// outputEnd sits in a finally block, so the output state opened here is closed even if the
		// write fails.
		pc.outputStart();
		try {
			pc.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\n<!-- \r\nself.close();\r\n// -->\r\n</SCRIPT>\r\n<div align=center>\r\n<br>&nbsp;<Br>Closing this window...<br>&nbsp;<br>\r\n");
		}
		finally {
		pc.outputEnd();
		}
		return null;
	}

	public Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {
		return null;
	}
	public void threadCall(PageContext pc,int threadIndex) throws Throwable {
		
	}
	/**
	 * This page has no function arguments to supply a value, so the caller's default is echoed
	 * back.
	 */
	public Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		this.keys = new Collection.Key[] {
			
		};
	}
 
	
}
