/*
 * Stores thirty-five English labels and messages for the main summary screen in the application
 * scope each time the page runs, under keys built once by initKeys. As in the other page classes,
 * call turns output-only mode on with one pooled cfsetting tag, writes blank lines, performs the
 * stores and turns the mode off with a second tag. Values pair with keys only by array position,
 * so reordering either list mislabels every entry after the change. The remaining overrides return
 * constants or nothing, because the page declares no functions or threads.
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

public final class f_main_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys fills keys before any call can index it; no functions are declared, so the function
	 * list is empty.
	 */
	public f_main_cfm$cf(PageSource ps) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[] {

		};
		setPageSource(ps);
	}

	/**
	 * Same constant as the other page classes here; this getter and the getters below return fixed
	 * metadata and read no state.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1584230068713L;
	}

	public final long getSourceLength() {
		return 2174L;
	}

	public final long getCompileTime() {
		return 1586422119473L;
	}

	public final int getHash() {
		return -1007727482;
	}

	public final Object call(PageContext pageContext) throws Throwable {

		// The tag is borrowed with use and always handed back by reuse in finally; a SKIP_PAGE end
		// result aborts the page before any value is stored.
		Setting enableSetting = (Setting) (((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
				"/var/www/html/ucc/l/f_main.cfm:1"));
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

			// keys[0], interned from EN_F_MAIN, gets the number 1 rather than text, while every
			// other key gets a string.
			pageContext.applicationScope().set(keys[0], ConstantsDouble._1);

			// The text stops right after "of"; this page adds nothing after it.
			pageContext.applicationScope().set(keys[1], "SUMMARY - Empire of");

			pageContext.applicationScope().set(keys[2], "Welcome to Space Federation - Galactic Conquest !");

			pageContext.applicationScope().set(keys[3], "EXTREMELY URGENT !!");

			// The string embeds a <Br> tag and a CRLF pair and is stored unescaped; it starts and
			// ends mid-sentence.
			pageContext.applicationScope().set(keys[4],
					"finishes construction of an ultimate alien weapon !<Br>\r\nUniversal Council have removed attack restrictions on");

			pageContext.applicationScope().set(keys[5], "can activate the ultimate weapon any time now !");

			pageContext.applicationScope().set(keys[6], "minutes");

			pageContext.applicationScope().set(keys[7], "hours");

			pageContext.applicationScope().set(keys[8],
					"before end of the galaxy.<br>Will there be anyone who can stop this Empire before it's too late?");

			// Position, not name suffix, decides the pairing: keys[8] is EN_F_MAIN_OVERMIND4 and
			// keys[9] is EN_F_MAIN_OVERMIND6, with no OVERMIND5 in the list.
			pageContext.applicationScope().set(keys[9], "URGENT !!");

			pageContext.applicationScope().set(keys[10], "Strange energy readings detected in the following empire(s) :-");

			pageContext.applicationScope().set(keys[11], "Federation");

			pageContext.applicationScope().set(keys[12], "new application to join your federation is pending approval.");

			pageContext.applicationScope().set(keys[13], "Basic Resources");

			pageContext.applicationScope().set(keys[14], "Credit");

			pageContext.applicationScope().set(keys[15], "Food");

			pageContext.applicationScope().set(keys[16], "Power rating");

			pageContext.applicationScope().set(keys[17], "More Resources");

			pageContext.applicationScope().set(keys[18], "Ore");

			pageContext.applicationScope().set(keys[19], "Raw material");

			pageContext.applicationScope().set(keys[20], "Goods");

			pageContext.applicationScope().set(keys[21], "Empire");

			pageContext.applicationScope().set(keys[22], "Location");

			pageContext.applicationScope().set(keys[23], "Sector");

			pageContext.applicationScope().set(keys[24], "Planets");

			pageContext.applicationScope().set(keys[25], "Colonies");

			pageContext.applicationScope().set(keys[26], "Game info");

			pageContext.applicationScope().set(keys[27], "Server");

			pageContext.applicationScope().set(keys[28], "Race");

			pageContext.applicationScope().set(keys[29], "Turns");

			// keys[30] and keys[31] hold the two halves of one sentence, "1 turn is given for
			// every" and "minute interval", with no number between them here.
			pageContext.applicationScope().set(keys[30], "1 turn is given for every");

			pageContext.applicationScope().set(keys[31], "minute interval");

			pageContext.applicationScope().set(keys[32], "Event Log");

			pageContext.applicationScope().set(keys[33], "Clear events");

			// The hint carries a trailing <br> tag as part of the stored text.
			pageContext.applicationScope().set(keys[34], "* To load this page faster, please clear the previous events.<br>");

		}
		pageContext.write("\r\n" + "\r\n" + "");
		// The second pooled tag undoes the output-only setting and is handed back through reuse in
		// finally, with the same SKIP_PAGE abort rule.
		Setting disableSetting = (Setting) (((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
				"/var/www/html/ucc/l/f_main.cfm:49"));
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

	/**
	 * Thirty-five interned keys, one per set call in call and in the same order; for example
	 * keys[13], EN_F_MAIN_BASICRESOURCES, receives "Basic Resources".
	 */
	private final void initKeys() {
		keys = new Collection.Key[] { KeyImpl.intern("EN_F_MAIN"), KeyImpl.intern("EN_F_MAIN_TITLE"),
				KeyImpl.intern("EN_F_MAIN_WELCOME"), KeyImpl.intern("EN_F_MAIN_OVERMIND1"),
				KeyImpl.intern("EN_F_MAIN_OVERMIND2"), KeyImpl.intern("EN_F_MAIN_OVERMIND3"),
				KeyImpl.intern("EN_F_MAIN_OVERMINDMINUTE"), KeyImpl.intern("EN_F_MAIN_OVERMINDHOUR"),
				KeyImpl.intern("EN_F_MAIN_OVERMIND4"), KeyImpl.intern("EN_F_MAIN_OVERMIND6"),
				KeyImpl.intern("EN_F_MAIN_OVERMIND7"), KeyImpl.intern("EN_F_MAIN_FED"),
				KeyImpl.intern("EN_F_MAIN_FEDNEW"), KeyImpl.intern("EN_F_MAIN_BASICRESOURCES"),
				KeyImpl.intern("EN_F_MAIN_CREDIT"), KeyImpl.intern("EN_F_MAIN_FOOD"),
				KeyImpl.intern("EN_F_MAIN_POWERRATING"), KeyImpl.intern("EN_F_MAIN_MORERESOURCES"),
				KeyImpl.intern("EN_F_MAIN_ORE"), KeyImpl.intern("EN_F_MAIN_RAWMATERIAL"),
				KeyImpl.intern("EN_F_MAIN_GOODS"), KeyImpl.intern("EN_F_MAIN_EMPIRE"),
				KeyImpl.intern("EN_F_MAIN_LOCATION"), KeyImpl.intern("EN_F_MAIN_SECTOR"),
				KeyImpl.intern("EN_F_MAIN_PLANETS"), KeyImpl.intern("EN_F_MAIN_COLONIES"),
				KeyImpl.intern("EN_F_MAIN_GAMEINFO"), KeyImpl.intern("EN_F_MAIN_SERVER"),
				KeyImpl.intern("EN_F_MAIN_RACE"), KeyImpl.intern("EN_F_MAIN_TURNS"),
				KeyImpl.intern("EN_F_MAIN_TURNS1"), KeyImpl.intern("EN_F_MAIN_TURNS2"),
				KeyImpl.intern("EN_F_MAIN_EVENTLOG"), KeyImpl.intern("EN_F_MAIN_CLEAREVENTS"),
				KeyImpl.intern("EN_F_MAIN_HINT") };
	}
}
