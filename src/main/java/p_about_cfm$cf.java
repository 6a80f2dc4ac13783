/*
 * Lucee page that writes the language-specific "about" text held in the application scope. It
 * first checks whether IhasRunFlag is defined; if the check compares equal to "NO", it writes an
 * access message and aborts. The language number comes from client.LANGUAGE, or defaults to 1, and
 * selects the application variable langd1_ followed by that number.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class p_about_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports= new ImportDefintion[] {
	};
	private Collection.Key[] keys;
	private CIPage[] subs;

	public p_about_cfm$cf(PageSource ps) {
		initKeys();
		
		udfs = new UDFProperties[]{
		};

		this.setPageSource(ps);
	}
	public long	getVersion(){return -3667992527742311643L;}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){return 1584230306219L;}
	public long getSourceLength(){return 273L;}
	public long getCompileTime(){return 1587518047184L;}
	public int getHash(){return 2121598219;}

	public Object call(PageContext pc) throws Throwable {
		// <cfif ParameterExists(IhasRunFlag) IS 'NO'><cfoutput>Direct access violation</cfoutput><cfabort></cfif>
		if(Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"),"NO")==0) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {pc.outputEnd();}
			// The cfabort ends the request here, so nothing below is written for a rejected call.
			Abort tag = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/p_about.cfm:1");
			try{
				tag.doStartTag();
				if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}finally {
				((PageContextImpl) pc).reuse(tag);
			}
		}//</cfif>
		pc.write("\r\n\r\n");
		// <cfif parameterexists (client.LANGUAGE)>
		if((ParameterExists.call(pc,"client.LANGUAGE"))) {
			pc.write("\r\n\t");
			// <cfset xw=client.LANGUAGE>
			pc.us().set(keys[0],pc.clientScope().get(keys[1]));
			pc.write("\r\n");
		}
		// <cfelse>
		else {
			pc.write("\r\n\t");
			// <cfset xw=1>
			pc.us().set(keys[0],ConstantsDouble._1);
			pc.write("\r\n");
		}//</cfif>
		pc.write("\r\n\r\n\r\n");
		// outputs application.langd1_<xw>
		pc.outputStart();
		try {
			// The key is built at run time; for example, xw = 2 reads application.langd1_2, and
			// the default of 1 reads langd1_1.
			pc.write(lucee.runtime.op.Caster.toString(pc.applicationScope().get(KeyImpl.init("langd1_"+lucee.runtime.op.Caster.toString(pc.us().get(keys[0]))))));
		}
		finally {
			pc.outputEnd();
		}
		return null;
	}
	public Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {
		return null;
	}

	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Index 0 is XW and index 1 is LANGUAGE, matching their use in call.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("XW"),KeyImpl.intern("LANGUAGE")
		};
	}
}
