/*
 * Serves a static chat frameset: three rows, a scrolling fr_chatt.cfm on top, a fixed
 * non-scrolling fr_chatb.cfm, and a zero-height fr_chatr.cfm loaded with in=1, plus a noscript
 * notice. call() writes the markup in one block between outputStart and outputEnd, then a line
 * break, and returns null.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class fr_chat_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Key[] keys;
	private CIPage[] subs;
	
	public fr_chat_cfm$cf(PageSource source) {
		initKeys();
		
		
		this.imports=new ImportDefintion[0];this.udfs=new UDFProperties[0];
		setPageSource(source);

	}
	@Override
	public long getVersion() {
		return -3667992527742311643L;
	}

	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public long getSourceLastModified() {
		return 1584228808878L;
	}

	@Override
	public long getSourceLength() {
		return 871;
	}

	@Override
	public long getCompileTime() {
		return 1586449021933L;
	}

	@Override
	public int getHash() {
		return -87926663;
	}

	@Override
	public Object call(PageContext pageContext) throws Throwable {
		// outputEnd sits in a finally block so the output state opened here is closed even if the
		// write throws.
		pageContext.outputStart();
		try{
			// ROWS="*,17,0" gives the top frame all the remaining height, the middle frame 17
			// pixels and the third frame none, so it loads without being seen.
			pageContext.write("\r\n<FRAMESET ROWS=\"*,17,0\" frameborder=0 framespacing=0>\r\n\t<FRAME SRC=fr_chatt.cfm NAME=\"chatt\" SCROLLING=\"AUTO\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\">\r\n\t<FRAME SRC=fr_chatb.cfm NAME=\"chatb\" SCROLLING=\"NO\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\">\r\n\t<FRAME SRC=fr_chatr.cfm?in=1 NAME=\"chatr\" SCROLLING=\"NO\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\">\r\n</FRAMESET>\r\n\r\n<NOSCRIPT>\r\nThis chat requires javascript and frames to work.\r\n</NOSCRIPT>\r\n");
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		return null;
	}
	
	/**
	 * The page declares no functions or threads, so these overrides return null, do nothing or
	 * hand back the given default.
	 */
	@Override
	public Object udfCall(PageContext pageContext,UDF udf,int index) throws Throwable {
		return null;
	}
	@Override
	public void threadCall(PageContext pageContext,int index) throws Throwable {
		
	}

	@Override
	public Object udfDefaultValue(PageContext pageContext,int udfIndex, int paramIndex, Object defaultValue) {
		return defaultValue;
	}
	
	private final void initKeys() {
		this.keys=new Key[0];
		
	}
}
