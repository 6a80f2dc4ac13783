package prilenex.forum;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * prilenex/forum/p_rule.cfm (url.p=rule): the board's rules.
 */
public final class p_rule_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[0];
	private Collection.Key[] keys;
	private CIPage[] subs;

	public p_rule_cfm$cf(PageSource ps) {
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
			pc.write("<b>Rules & Regulations</b><br>&nbsp;<br>\r\n<table width=90%><tr><td>1. This board is for the game admins only: what is written here stays here.<br>2. Do not post a player's password, e-mail or payment details.<br>3. Name the player (empire name and server) and the reference of the complaint you discuss.<br>4. Be polite to each other.</td></tr></table>\r\n");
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
		this.keys = new Collection.Key[]{};
	}
}
