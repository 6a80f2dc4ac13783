/**
 * Renders one empty black body with every margin set to zero, serving as a filler page for the
 * chat frameset's side frames. call wraps its single write in an outputStart/outputEnd pair and
 * returns null, and the function and thread hooks are empty because the page declares no
 * functions.
 */
public final class i_chat_blank_cfm$cf extends lucee.runtime.PageImpl {

	/**
	 * Empty key table, since the page reads no scope variables.
	 */
	private final static lucee.runtime.type.Collection.Key[] keys=new lucee.runtime.type.Collection.Key[0];
	private final static lucee.runtime.component.ImportDefintion[] imports=new lucee.runtime.component.ImportDefintion[]{
	};
	private lucee.runtime.CIPage[] subs; 

	public i_chat_blank_cfm$cf(lucee.runtime.PageSource source) {
		// An empty properties array matches udfCall returning null for any index.
		udfs=new lucee.runtime.type.UDFProperties[0];
		setPageSource(source);
	}
	public long getVersion(){
		return -3667992527742311643L;
	}
	public lucee.runtime.component.ImportDefintion[] getImportDefintions(){
		return new lucee.runtime.component.ImportDefintion[0];
	}
	public long getSourceLastModified(){
		return 1584229934920L;
	}
	public long getSourceLength(){
		return 131L;
	}
	public long getCompileTime(){
		return 1586422226447L;
	}
	public int getHash(){
		return -897939930;
	}

	public Object call(lucee.runtime.PageContext pageContext) throws Throwable{
		pageContext.outputStart();
		try {
			pageContext.write("<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 bgcolor=black marginheight=0 marginwidth=0></body>");
		} finally {
			pageContext.outputEnd();
		}
		return null;
	}
	public Object udfCall(lucee.runtime.PageContext pageContext,lucee.runtime.type.UDF udf,int funcIndex) throws Throwable{return null;};
	public void threadCall(final lucee.runtime.PageContext pageContext,final int threadIndex) throws Throwable{}
	public Object udfDefaultValue(lucee.runtime.PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue){return defaultValue;};
}
