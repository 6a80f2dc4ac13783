/*
 * Publishes the English interface text for the explore screen into the application scope, where
 * other pages can read it by key. call() turns cfsetting output-only mode on, stores eighteen
 * strings by pairing each position of the keys array from initKeys with one literal, then turns
 * the mode off again. Each run of the page rewrites the same shared entries with the same values.
 */
package l;

import javax.servlet.jsp.tagext.Tag;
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

public final class f_com_explore_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Filled once by initKeys. A key's index is what links it to its value in call, so keys[4],
    * EN_F_COM_EXPLORE_NOTURNS, receives "No turns left !".
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public f_com_explore_cfm$cf(PageSource source) {
      // Runs first because call indexes this.keys and would throw a NullPointerException if the
      // array were still null.
      this.initKeys();
      // The function table is empty because the page defines no functions, so the dispatch methods
      // at the bottom have nothing to do.
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584230076149L;
   }

   public final long getSourceLength() {
      return 1397L;
   }

   public final long getCompileTime() {
      return 1586422119464L;
   }

   public final int getHash() {
      return 711272693;
   }

   public final Object call(PageContext pageContext) throws Throwable {
      // The tag comes from the page context's pool through use() and goes back through reuse() in
      // the finally block, so it is returned even when doStartTag, doEndTag or the Abort throws.
      Setting settingStart = (Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com_explore.cfm:1");

      try {
         settingStart.hasBody(false);
         settingStart.setEnablecfoutputonly("yes");
         settingStart.doStartTag();
         // SKIP_PAGE from doEndTag means the rest of the page must not run, so a page-scoped Abort
         // is thrown before the assignments are reached.
         if (settingStart.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pageContext).reuse(settingStart);
      }
 pageContext.write("\r\n\r\n");

	// The condition is always true, so every call runs the block.
	if (1 != 0)
	{
		// All requests of the application share the application scope, so each set replaces
		// whatever an earlier run stored under that key.
		pageContext
				.applicationScope()
				.set(this.keys[0],
						"");

		pageContext
				.applicationScope()
				.set(this.keys[1],
						"EXPLORING FOR NEW PLANETS");

		pageContext
				.applicationScope()
				.set(this.keys[2],
						"You can't explore with your current race.");

		// Holds raw HTML (a red bold font tag and a line break), so it has to be output as markup.
		pageContext
				.applicationScope()
				.set(this.keys[3],
						"\r\n<font color=red><b>No ships to explore ! </b></font><br>\r\nBuild some ships first and try again.\r\n");

		pageContext
				.applicationScope()
				.set(this.keys[4],
						"No turns left !");

		pageContext
				.applicationScope()
				.set(this.keys[5],
						"Click here to continue.");

		pageContext
				.applicationScope()
				.set(this.keys[6],
						"Ships in fleet");

		pageContext
				.applicationScope()
				.set(this.keys[7],
						"Scanning power");

		pageContext
				.applicationScope()
				.set(this.keys[8],
						"Planets");

		pageContext
				.applicationScope()
				.set(this.keys[9],
						"Exploration points");

		pageContext
				.applicationScope()
				.set(this.keys[10],
						"Exploration completed");

		pageContext
				.applicationScope()
				.set(this.keys[11],
						"Turns allocated to explore");

		pageContext
				.applicationScope()
				.set(this.keys[12],
						"Turns required*");

		pageContext
				.applicationScope()
				.set(this.keys[13],
						"Cancel");

		pageContext
				.applicationScope()
				.set(this.keys[14],
						"Send fleet to explore");

		pageContext
				.applicationScope()
				.set(this.keys[15],
						"* Turns required to finish exploration with your current fleet");

		pageContext
				.applicationScope()
				.set(this.keys[16],
						"Exploration Requirements Table");

		pageContext
				.applicationScope()
				.set(this.keys[17],
						"How to explore better");

	} 
 pageContext.write("\r\n\r\n");
      // Switches output-only mode back off, matching the tag at the top; the two must stay paired
      // around the assignments.
      Setting settingEnd = (Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com_explore.cfm:27");

      try {
         settingEnd.hasBody(false);
         settingEnd.setEnablecfoutputonly("no");
         settingEnd.doStartTag();
         if (settingEnd.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pageContext).reuse(settingEnd);
      }
 pageContext.write("\r\n\r\n\r\n");
      return null;
   }

   public final Object udfCall(PageContext pageContext, UDF udf, int index) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pageContext, int index) throws Throwable {
   }

   /**
    * Returns the caller's default unchanged, since there are no function arguments to supply
    * defaults for.
    */
   public final Object udfDefaultValue(PageContext pageContext, int index, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   private final void initKeys() {
      // The order matters. A new key needs a set(this.keys[n], ...) in call with the same n, and
      // reordering or removing one shifts every later pairing.
      this.keys = new Collection.Key[]{KeyImpl.intern("EN_F_COM_EXPLORE"), KeyImpl.intern("EN_F_COM_EXPLORE_TITLE"), KeyImpl.intern("EN_F_COM_EXPLORE_ERROR1"), KeyImpl.intern("EN_F_COM_EXPLORE_ERROR2"), KeyImpl.intern("EN_F_COM_EXPLORE_NOTURNS"), KeyImpl.intern("EN_F_COM_EXPLORE_CONTINUE"), KeyImpl.intern("EN_F_COM_EXPLORE_SHIPS"), KeyImpl.intern("EN_F_COM_EXPLORE_SCANNINGPOWER"), KeyImpl.intern("EN_F_COM_EXPLORE_PLANETS"), KeyImpl.intern("EN_F_COM_EXPLORE_EXPLORATIONPOINTS"), KeyImpl.intern("EN_F_COM_EXPLORE_EXPLORATIONCOMPLETION"), KeyImpl.intern("EN_F_COM_EXPLORE_TURNSTOEXPLORE"), KeyImpl.intern("EN_F_COM_EXPLORE_TURNSREQUIRED"), KeyImpl.intern("EN_F_COM_EXPLORE_CANCEL"), KeyImpl.intern("EN_F_COM_EXPLORE_EXPLORE"), KeyImpl.intern("EN_F_COM_EXPLORE_NOTE"), KeyImpl.intern("EN_F_COM_EXPLORE_EXPLORATIONREQUIREMENTS"), KeyImpl.intern("EN_F_COM_EXPLORE_HINT")};
   }
}
