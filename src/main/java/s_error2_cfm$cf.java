import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * f.cfm's error handler: f.cfm sets url.pageerror=1 and includes this page when a game screen fails; it
 * tells the player that the page could not be shown.
 */
public final class s_error2_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[] {};
	private Collection.Key[] keys;
	private CIPage[] subs;

	public s_error2_cfm$cf(PageSource ps) {
		initKeys();
		udfs = new UDFProperties[] {};
		this.setPageSource(ps);
	}
	public long getVersion(){return -3667992527742311643L;}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){return 0L;}
	public long getSourceLength(){return 0L;}
	public long getCompileTime(){return 0L;}
	public int getHash(){return 0;}

	public Object call(PageContext pc) throws Throwable {
		pc.outputStart();
		try {
			pc.write("<div align=center><br><b>This page could not be shown, please try again later</b><br><br><a href=javascript:history.go(-1);>Back</a></div>");
		}
		finally {
			pc.outputEnd();
		}
		return null;
	}
	public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	private final void initKeys(){
		keys = new Collection.Key[] {};
	}
}
