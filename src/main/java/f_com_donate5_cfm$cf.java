import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * f_com_donate5.cfm: how to pay an order of the shop by bank deposit: as f_com_donate3.cfm, which it includes.
 */
public final class f_com_donate5_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public f_com_donate5_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{};

		setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}

	@Override
	public long getSourceLastModified(){return 1584228849875L;}

	@Override
	public long getSourceLength(){return 0L;}

	@Override
	public long getCompileTime(){return 1586648559655L;}

	@Override
	public int getHash(){return 0;}

	@Override
	public Object call(PageContext pc) throws Throwable {
		// <cfinclude template="f_com_donate3.cfm">
		pc.doInclude("f_com_donate3.cfm", false);
		return null;
	}

	@Override
	public Object udfCall(PageContext pc,UDF udf, int defaultValueDiff) throws Throwable{
		return null;
	}

	@Override
	public void threadCall(PageContext pc,int defaultValueDiff) throws Throwable{
	}

	@Override
	public Object udfDefaultValue(PageContext pc,int id, int defaultValueDiff, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		this.keys=new Key[]{};
	}
}
