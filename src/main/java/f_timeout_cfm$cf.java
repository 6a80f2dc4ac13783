/*
 * Delegates the whole request to p_timeout.cfm: call() includes that page, writes nothing of its
 * own and returns null, and the page declares no keys, imports or functions.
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

public final class f_timeout_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Key[] keys;
	private CIPage[] subs;
	
	public f_timeout_cfm$cf(PageSource source) {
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
		return 1584228978776L;
	}

	@Override
	public long getSourceLength() {
		return 36;
	}

	@Override
	public long getCompileTime() {
		return 1586461146779L;
	}

	@Override
	public int getHash() {
		return -1540138156;
	}

	@Override
	public Object call(PageContext pageContext) throws Throwable {
		// The false flag asks for the include to run on every call rather than only once per
		// request.
		pageContext.doInclude("p_timeout.cfm",false);
		return null;
	}
	
	/**
	 * With no functions or threads declared, these overrides return null, do nothing or pass the
	 * default through.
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
	
	/**
	 * The key array is empty because this page reads no variables.
	 */
	private final void initKeys() {
		this.keys=new Key[0];
		
	}
}
