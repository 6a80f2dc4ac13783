/*
 * Stores six English labels for the private messages screen in the application scope each time the
 * page runs, under keys built once by initKeys. call places the stores between two pooled
 * cfsetting tags that turn output-only mode on and then off, and finishes by writing one line
 * break. Keys pair with values by array position.
 */
package l;

import javax.servlet.jsp.tagext.Tag;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_main_msg_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first, so keys is ready before call; no functions are declared.
	 */
	public f_main_msg_cfm$cf(PageSource ps) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[] {

		};
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	/**
	 * Returns a fixed value; the getters around it read no state.
	 */
	public final long getSourceLastModified() {
		return 1584230066241L;
	}

	public final long getSourceLength() {
		return 427L;
	}

	public final long getCompileTime() {
		return 1586422119475L;
	}

	public final int getHash() {
		return -507242531;
	}

	public final Object call(PageContext pageContext) throws Throwable {

		// The borrowed tag goes back through reuse in finally, so it is returned even if doEndTag
		// throws or the page aborts.
		Setting enableSetting = (Setting) (((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
				"/var/www/html/ucc/l/f_main_msg.cfm:1"));
		try {
			enableSetting.hasBody(false);
			enableSetting.setEnablecfoutputonly("yes");
			enableSetting.doStartTag();
			// A SKIP_PAGE end result stops the page with a page-scoped Abort before the labels are
			// stored.
			if (enableSetting.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) pageContext).reuse(enableSetting);
		}
		pageContext.write("\r\n" + "\r\n" + "");
		if (true) {

			// keys[0] receives the number 1, and keys[1] to keys[5] receive text; for example
			// keys[2], EN_F_MAIN_MSG_CLEAREDMSG, gets "All messages have been cleared !".
			pageContext.applicationScope().set(keys[0], ConstantsDouble._1);

			pageContext.applicationScope().set(keys[1], "PRIVATE MESSAGES");

			pageContext.applicationScope().set(keys[2], "All messages have been cleared !");

			pageContext.applicationScope().set(keys[3], "Back");

			pageContext.applicationScope().set(keys[4], "Clear Messages");

			pageContext.applicationScope().set(keys[5], "Refresh Page");

		}
		pageContext.write("\r\n" + "\r\n" + "");
		// The second tag undoes output-only mode and follows the same borrow, reuse and abort
		// pattern.
		Setting disableSetting = (Setting) (((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
				"/var/www/html/ucc/l/f_main_msg.cfm:12"));
		try {
			disableSetting.hasBody(false);
			disableSetting.setEnablecfoutputonly("no");
			disableSetting.doStartTag();
			if (disableSetting.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) pageContext).reuse(disableSetting);
		}
		pageContext.write("\r\n" + "");
		return null;
	}

	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
	}

	/**
	 * Returns the caller's default for any functionIndex and argumentIndex.
	 */
	public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys() {
		// Six keys, matching the six set calls in call by position.
		keys = new Collection.Key[] { KeyImpl.intern("EN_F_MAIN_MSG"), KeyImpl.intern("EN_F_MAIN_MSG_TITLE"),
				KeyImpl.intern("EN_F_MAIN_MSG_CLEAREDMSG"), KeyImpl.intern("EN_F_MAIN_MSG_BACK"),
				KeyImpl.intern("EN_F_MAIN_MSG_CLEARMESSAGES"), KeyImpl.intern("EN_F_MAIN_MSG_REFRESHPAGE") };
	}
}
