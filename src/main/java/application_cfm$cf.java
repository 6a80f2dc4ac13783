import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * The web root's Application.cfm: the application of s_/application.cfm (the first label of the request host
 * and "-1.0"), so that the root pages and the timed pages share it and its application.DS, which the pages of both read.
 */
public final class application_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public application_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{};

		setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}

	@Override
	public long getSourceLastModified(){return 1584309049372L;}

	@Override
	public long getSourceLength(){return 0L;}

	@Override
	public long getCompileTime(){return 1586422200030L;}

	@Override
	public int getHash(){return 0;}

	@Override
	public Object call(PageContext pc) throws Throwable {
		// <cfinclude template="s_/application.cfm"> (the application "<host label>-1.0", DS_GCC, DS_UCC, DS, variables.DS and the PayPal settings)
		pc.doInclude("s_/application.cfm", false);
		return null;
	}

	@Override
	public Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable{
		return null;
	}

	@Override
	public void threadCall(PageContext pc,int threadIndex) throws Throwable{
	}

	@Override
	public Object udfDefaultValue(PageContext pc,int udfIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		this.keys=new Key[]{};
	}
}
