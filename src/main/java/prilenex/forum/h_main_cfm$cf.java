package prilenex.forum;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * prilenex/forum/h_main.cfm: the heading and links of the admin discussion board.
 */
public final class h_main_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[0];
	private Collection.Key[] keys;
	private CIPage[] subs;

	public h_main_cfm$cf(PageSource ps) {
		initKeys();
		this.udfs = new UDFProperties[0];
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return imports;
	}

	public final long getSourceLastModified() {
		return 1584228800062L;
	}

	public final long getSourceLength() {
		return 0L;
	}

	public final long getCompileTime() {
		return 1587761006534L;
	}

	public final int getHash() {
		return 0;
	}

	public final Object call(PageContext pc) throws Throwable {
		pc.outputStart();
		try {
			pc.write("<b>ADMIN DISCUSSION</b> - <a href=i.cfm?");
			pc.write(prilenex.f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[0]))));
			pc.write("p=cat>List</a> | <a href=i.cfm?");
			pc.write(prilenex.f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[0]))));
			pc.write("p=rule>Rules & Regulations</a> | <a href=../i.cfm>Admin Panel</a><br>&nbsp;<br>\r\n");
		} finally {
			pc.outputEnd();
		}
		return null;
	}

	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys() {
		this.keys = new Collection.Key[]{KeyImpl.intern("RANURL")};
	}
}
