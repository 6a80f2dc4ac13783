/*
 * Stores fifteen English menu labels in the application scope each time the page runs, under keys
 * built once by initKeys. The call method places the stores between two cfsetting tags that turn
 * output-only mode on and then off, and writes only blank lines in between. Keys and values pair
 * by position: keys[i] receives the i-th set call, so a new label must be appended to both lists
 * in the same order. The other overrides return fixed values, since the page defines no functions
 * or threads.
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

public final class f_header_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run before any call so that keys is filled; the empty function list matches
	 * udfCall, which always returns null.
	 */
	public f_header_cfm$cf(PageSource ps) {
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

	public final long getSourceLastModified() {
		return 1584230069949L;
	}

	public final long getSourceLength() {
		return 765L;
	}

	public final long getCompileTime() {
		return 1586422119471L;
	}

	public final int getHash() {
		return -618892222;
	}

	/**
	 * Returns null; the page's effect is the scope writes and the output-mode switch, not a value.
	 */
	public final Object call(PageContext pageContext) throws Throwable {

		// use borrows the tag from the page context, and the finally block hands it back with
		// reuse, even when doEndTag throws or the Abort below is raised.
		Setting enableSetting = (Setting) (((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
				"/var/www/html/ucc/l/f_header.cfm:1"));
		try {
			enableSetting.hasBody(false);
			enableSetting.setEnablecfoutputonly("yes");
			enableSetting.doStartTag();
			// SKIP_PAGE from the end tag stops the page with a page-scoped Abort before any label
			// is stored.
			if (enableSetting.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) pageContext).reuse(enableSetting);
		}
		pageContext.write("\r\n" + "\r\n" + "");
		if (true) {

			// keys[0] gets the number 1 instead of text. Worked pair: keys[4], interned from
			// EN_F_HEADER_RANKING, receives "Rank". Each set overwrites what an earlier run
			// stored.
			pageContext.applicationScope().set(keys[0], ConstantsDouble._1);

			pageContext.applicationScope().set(keys[1], "Overview");

			pageContext.applicationScope().set(keys[2], "Command");

			pageContext.applicationScope().set(keys[3], "Fed");

			pageContext.applicationScope().set(keys[4], "Rank");

			pageContext.applicationScope().set(keys[5], "Option");

			pageContext.applicationScope().set(keys[6], "Manual");

			pageContext.applicationScope().set(keys[7], "Forum");

			pageContext.applicationScope().set(keys[8], "Invite Friend");

			pageContext.applicationScope().set(keys[9], "Admin");

			pageContext.applicationScope().set(keys[10], "Logout");

			pageContext.applicationScope().set(keys[11], "Info Menu");

			pageContext.applicationScope().set(keys[12], "Income");

			pageContext.applicationScope().set(keys[13], "Messages");

			pageContext.applicationScope().set(keys[14], "Chat");

		}
		pageContext.write("\r\n" + "\r\n" + "");
		// A second pooled tag undoes the earlier output-only setting and is returned the same way,
		// with the same SKIP_PAGE abort rule.
		Setting disableSetting = (Setting) (((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
				"/var/www/html/ucc/l/f_header.cfm:23"));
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
		pageContext.write("");
		return null;
	}

	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
	}

	public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys() {
		keys = new Collection.Key[] { KeyImpl.intern("EN_F_HEADER"), KeyImpl.intern("EN_F_HEADER_OVERVIEW"),
				KeyImpl.intern("EN_F_HEADER_COMMAND"), KeyImpl.intern("EN_F_HEADER_FED"),
				KeyImpl.intern("EN_F_HEADER_RANKING"), KeyImpl.intern("EN_F_HEADER_OPTION"),
				KeyImpl.intern("EN_F_HEADER_MANUAL"), KeyImpl.intern("EN_F_HEADER_FORUM"),
				KeyImpl.intern("EN_F_HEADER_INVITEFRIEND"), KeyImpl.intern("EN_F_HEADER_ADMIN"),
				KeyImpl.intern("EN_F_HEADER_LOGOUT"), KeyImpl.intern("EN_F_HEADER_INFOMENU"),
				KeyImpl.intern("EN_F_HEADER_INCOME"), KeyImpl.intern("EN_F_HEADER_MESSAGES"),
				KeyImpl.intern("EN_F_HEADER_CHAT") };
	}
}
