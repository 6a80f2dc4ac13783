import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * f_com_user_dm.cfm: the shop page of a tournament server (f_com_user includes it instead of its own body when
 * application.server<N>_tournament_start is set): there every empire plays with the same means, so nothing is sold.
 */
public final class f_com_user_dm_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public f_com_user_dm_cfm$cf(PageSource source) {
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
		pc.outputStart();
		try {
			pc.write("\r\n<br><table cellspacing=0 cellpadding=8 class=bodybox width=400><tr><td class=fs>\r\nThis is a tournament server: every empire plays with the same means, so the shop, donations and premium accounts are closed here.\r\n</td></tr></table>\r\n");
		} finally {
			pc.outputEnd();
		}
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
