/*
 * Publishes the English interface text for the galactic market screen into the application scope,
 * keyed by the twelve names built in initKeys. call() wraps the stores in a pair of cfsetting tags
 * that switch output-only mode on and then off. Between them it assigns one value to each key by
 * array position. Key 0 gets the library constant ConstantsDouble._1, and the other eleven get
 * string literals.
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

public final class f_com_market_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Position matters: keys[i] is the key that call assigns its i-th value to, for i from 0 to 11.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public f_com_market_cfm$cf(PageSource source) {
      // Builds the keys before call() can run, because call reads them by index.
      this.initKeys();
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
      return 1584230073669L;
   }

   public final long getSourceLength() {
      return 1253L;
   }

   public final long getCompileTime() {
      return 1586422119467L;
   }

   public final int getHash() {
      return 1905081561;
   }

   public final Object call(PageContext pageContext) throws Throwable {
      // Borrowed from the page context's tag pool. The finally block hands it back with reuse()
      // whether the tag finishes or throws.
      Setting settingStart = (Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com_market.cfm:1");

      try {
         settingStart.hasBody(false);
         settingStart.setEnablecfoutputonly("yes");
         settingStart.doStartTag();
         // A SKIP_PAGE answer stops the page here with a page-scoped Abort, so none of the
         // application-scope stores run.
         if (settingStart.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pageContext).reuse(settingStart);
      }
 pageContext.write("\r\n\r\n");

	// Always true, so the block runs on every call.
	if (1 != 0)
	{
		// Stores the ConstantsDouble._1 constant rather than a string, so EN_F_COM_MARKET is the
		// one key here whose value is not text.
		pageContext
				.applicationScope()
				.set(this.keys[0],
						ConstantsDouble._1);

		pageContext
				.applicationScope()
				.set(this.keys[1],
						"GOODS, MINERALS AND RESOURCES");

		pageContext
				.applicationScope()
				.set(this.keys[2],
						"Special Goods");

		pageContext
				.applicationScope()
				.set(this.keys[3],
						"GALACTIC MARKET");

		pageContext
				.applicationScope()
				.set(this.keys[4],
						"Price");

		pageContext
				.applicationScope()
				.set(this.keys[5],
						"Supply");

		pageContext
				.applicationScope()
				.set(this.keys[6],
						"Goods");

		pageContext
				.applicationScope()
				.set(this.keys[7],
						"Food");

		pageContext
				.applicationScope()
				.set(this.keys[8],
						"Ore");

		pageContext
				.applicationScope()
				.set(this.keys[9],
						"Raw Material");

		// Pairing is by index, not by name: keys[10] is EN_F_COM_MARKET_GOOD and holds "Consumer
		// Goods", while keys[6], EN_F_COM_MARKET_GOODS, holds "Goods".
		pageContext
				.applicationScope()
				.set(this.keys[10],
						"Consumer Goods");

		// A block of raw HTML with a font class, bold headings and numbered, line-broken steps. It
		// has to be emitted as markup, and the CR-LF pairs inside are part of the stored value.
		pageContext
				.applicationScope()
				.set(this.keys[11],
						"<font class=smallfont>\r\n<b>How market works</b><br>&nbsp;<br>\r\n1. Users post goods for sale in the market. <br>\r\n2. Goods moves from user's warehouse to market.<br>\r\n3. Sale of goods posting lasts for 48 hours.<br> \r\n4. New posting takes 15 minutes to 2 hours to show up.<br>\r\n5. Other users can buy goods for sale in market.<Br>\r\n6. Goods not sold will be returned to the seller.<Br>\r\n<Br>&nbsp;<Br>\r\n<b>Reminders</b><Br>&nbsp;<br>\r\n1. Users purchase the cheapest posted goods first.<Br>\r\n2. No turns is used for buying and selling<br>\r\n");

	} 
 pageContext.write("\r\n\r\n");
      // Turns output-only mode off again as the counterpart of the tag at the top, so keep the two
      // paired.
      Setting settingEnd = (Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com_market.cfm:33");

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
      // No functions are registered in udfs, so there is nothing to dispatch and null comes back.
      return null;
   }

   public final void threadCall(PageContext pageContext, int index) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pageContext, int index, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   private final void initKeys() {
      // Holds twelve entries, matching the set calls for keys[0] through keys[11]. Adding a key
      // means adding a set at the same index.
      this.keys = new Collection.Key[]{KeyImpl.intern("EN_F_COM_MARKET"), KeyImpl.intern("EN_F_COM_MARKET_TITLE"), KeyImpl.intern("EN_F_COM_MARKET_SPECIALGOODS"), KeyImpl.intern("EN_F_COM_MARKET_MARKET"), KeyImpl.intern("EN_F_COM_MARKET_PRICE"), KeyImpl.intern("EN_F_COM_MARKET_SUPPLY"), KeyImpl.intern("EN_F_COM_MARKET_GOODS"), KeyImpl.intern("EN_F_COM_MARKET_FOOD"), KeyImpl.intern("EN_F_COM_MARKET_ORE"), KeyImpl.intern("EN_F_COM_MARKET_RAWMATERIAL"), KeyImpl.intern("EN_F_COM_MARKET_GOOD"), KeyImpl.intern("EN_F_COM_MARKET_HELP")};
   }
}
