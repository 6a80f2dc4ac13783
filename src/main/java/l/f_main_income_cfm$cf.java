/*
 * Stores seventeen English labels for the income and upkeep screen in the application scope each
 * time the page runs, under keys built once by initKeys. call places the stores between two pooled
 * cfsetting tags that switch output-only mode on and then off, and ends by writing two blank
 * lines. Keys and values pair by array position, so an added label needs an entry at the same
 * index in both lists. No functions or threads are declared, so those overrides do nothing.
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

public final class f_main_income_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * keys is filled before call can read it; the function list stays empty.
	 */
	public f_main_income_cfm$cf(PageSource ps) {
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
	 * Returns a fixed value; like the other getters, it reads no state.
	 */
	public final long getSourceLastModified() {
		return 1584230067473L;
	}

	public final long getSourceLength() {
		return 1276L;
	}

	public final long getCompileTime() {
		return 1586422119474L;
	}

	public final int getHash() {
		return 595534138;
	}

	public final Object call(PageContext pageContext) throws Throwable {

		// use borrows the tag, and the finally block returns it through reuse even on failure;
		// SKIP_PAGE from doEndTag aborts the page before any store.
		Setting enableSetting = (Setting) (((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
				"/var/www/html/ucc/l/f_main_income.cfm:1"));
		try {
			enableSetting.hasBody(false);
			enableSetting.setEnablecfoutputonly("yes");
			enableSetting.doStartTag();
			if (enableSetting.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) pageContext).reuse(enableSetting);
		}
		pageContext.write("\r\n" + "\r\n" + "");
		if (true) {

			// keys[0] gets the number 1, and every other key gets text. Example: keys[5],
			// EN_F_MAIN_INCOME_GOOD, receives "Sales of goods*".
			pageContext.applicationScope().set(keys[0], ConstantsDouble._1);

			pageContext.applicationScope().set(keys[1], "INCOME AND UPKEEP");

			pageContext.applicationScope().set(keys[2], "Income");

			pageContext.applicationScope().set(keys[3], "Taxes");

			pageContext.applicationScope().set(keys[4], "Commerce");

			// The single asterisk here and the double asterisks in keys[12] and keys[13] match the
			// "*" and "**" notes stored in keys[16].
			pageContext.applicationScope().set(keys[5], "Sales of goods*");

			pageContext.applicationScope().set(keys[6], "Total Credit");

			pageContext.applicationScope().set(keys[7], "Expenses");

			pageContext.applicationScope().set(keys[8], "Infrastructure");

			pageContext.applicationScope().set(keys[9], "Fleet");

			pageContext.applicationScope().set(keys[10], "Debt Interest");

			pageContext.applicationScope().set(keys[11], "Total Debit");

			// This text carries the &nbsp; entity and is stored as is, with no escaping.
			pageContext.applicationScope().set(keys[12], "Profit / Loss per turn** &nbsp; (without goods)");

			pageContext.applicationScope().set(keys[13], "Profit / Loss per turn** &nbsp; (with goods)");

			pageContext.applicationScope().set(keys[14], "Other related information :");

			pageContext.applicationScope().set(keys[15], "Production of Food and Goods");

			// The disclaimer mixes tag case (<bR>, <Br>) with an &nbsp; entity and is kept as raw
			// markup in one string.
			pageContext.applicationScope().set(keys[16],
					"* Estimated value. For better accuracy ensure your goods is not 0.<bR>&nbsp;<Br>** Estimated value. Actual value may differ due population growth and other factors.");

		}
		pageContext.write("\r\n" + "\r\n" + "");
		// The second pooled tag switches output-only mode off and is returned by reuse in finally,
		// aborting the page on SKIP_PAGE like the first.
		Setting disableSetting = (Setting) (((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
				"/var/www/html/ucc/l/f_main_income.cfm:24"));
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
		pageContext.write("\r\n" + "\r\n" + "");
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
		// Seventeen interned keys in the same order as the set calls; EN_F_MAIN_INCOME_PL and
		// EN_F_MAIN_INCOME_PL2 pair with the two profit lines.
		keys = new Collection.Key[] { KeyImpl.intern("EN_F_MAIN_INCOME"), KeyImpl.intern("EN_F_MAIN_INCOME_TITLE"),
				KeyImpl.intern("EN_F_MAIN_INCOME_INCOME"), KeyImpl.intern("EN_F_MAIN_INCOME_TAXES"),
				KeyImpl.intern("EN_F_MAIN_INCOME_COMMERCE"), KeyImpl.intern("EN_F_MAIN_INCOME_GOOD"),
				KeyImpl.intern("EN_F_MAIN_INCOME_TOTALCREDIT"), KeyImpl.intern("EN_F_MAIN_INCOME_EXPENSES"),
				KeyImpl.intern("EN_F_MAIN_INCOME_INFRASTRUCTURE"), KeyImpl.intern("EN_F_MAIN_INCOME_FLEET"),
				KeyImpl.intern("EN_F_MAIN_INCOME_DEBT"), KeyImpl.intern("EN_F_MAIN_INCOME_TOTALDEBIT"),
				KeyImpl.intern("EN_F_MAIN_INCOME_PL"), KeyImpl.intern("EN_F_MAIN_INCOME_PL2"),
				KeyImpl.intern("EN_F_MAIN_INCOME_RELATEDINFO"), KeyImpl.intern("EN_F_MAIN_INCOME_FOODANDGOOD"),
				KeyImpl.intern("EN_F_MAIN_INCOME_DISCLAIMER") };
	}
}
