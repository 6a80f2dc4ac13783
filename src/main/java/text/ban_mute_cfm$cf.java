package text;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * The notice for a muted player (server.<SERVER_TYPE>_mute<userid> is set): i_chatb.cfm, fr_chatb.cfm,
 * pop_msgsector.cfm and pop_msguser.cfm show it instead of taking the message.
 */
public final class ban_mute_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[] {};
	private Collection.Key[] keys;
	private CIPage[] subs;

	public ban_mute_cfm$cf(PageSource ps) {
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
			pc.write("<div align=center><br><b>You have been muted, you can not post messages for now</b><br><br></div>");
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
