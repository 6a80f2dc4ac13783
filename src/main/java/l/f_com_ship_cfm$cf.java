/*
 * Publishes the English interface text for the ship-building screen into the application scope,
 * under the forty-seven keys built in initKeys. call() switches cfsetting output-only mode on,
 * assigns one value per key by array position, then switches the mode off. Any change to the keys
 * array must therefore be mirrored in the stores. The values include headings, table labels, error
 * messages, sentence fragments and short HTML snippets, and key 0 alone receives a library
 * constant instead of text.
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

public final class f_com_ship_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Index i here is the key that receives the i-th store in call; there are 47, from keys[0] to
    * keys[46].
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public f_com_ship_cfm$cf(PageSource source) {
      // Runs first because call reads this.keys by index and would fail on a null array.
      this.initKeys();
      // No functions are declared for this page, so the UDF methods further down return without
      // doing any work.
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
      return 1584230071201L;
   }

   public final long getSourceLength() {
      return 2985L;
   }

   public final long getCompileTime() {
      return 1586422119470L;
   }

   public final int getHash() {
      return 592786445;
   }

   public final Object call(PageContext pageContext) throws Throwable {
      // Taken from the page context's tag pool through use(). The finally block returns it with
      // reuse() even if a tag method or the Abort throws.
      Setting settingStart = (Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com_ship.cfm:1");

      try {
         settingStart.hasBody(false);
         settingStart.setEnablecfoutputonly("yes");
         settingStart.doStartTag();
         // If doEndTag answers SKIP_PAGE, a page-scoped Abort ends this page before any key is
         // stored.
         if (settingStart.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pageContext).reuse(settingStart);
      }
 pageContext.write("\r\n\r\n");

	// The test is always true, so the stores below run on every call.
	if (1 != 0)
	{
		// Key 0, EN_F_COM_SHIP, gets the ConstantsDouble._1 constant rather than a string, unlike
		// every other key in this page.
		pageContext
				.applicationScope()
				.set(this.keys[0],
						ConstantsDouble._1);

		// Application-scope entries are shared across requests, so each store overwrites what an
		// earlier run placed there with the same literal.
		pageContext
				.applicationScope()
				.set(this.keys[1],
						"BUILDING SHIPS");

		pageContext
				.applicationScope()
				.set(this.keys[2],
						"Name");

		pageContext
				.applicationScope()
				.set(this.keys[3],
						"Class");

		pageContext
				.applicationScope()
				.set(this.keys[4],
						"Race");

		pageContext
				.applicationScope()
				.set(this.keys[5],
						"Cost");

		pageContext
				.applicationScope()
				.set(this.keys[6],
						"Upkeep");

		pageContext
				.applicationScope()
				.set(this.keys[7],
						"Weapon");

		pageContext
				.applicationScope()
				.set(this.keys[8],
						"Hull");

		pageContext
				.applicationScope()
				.set(this.keys[9],
						"Range");

		// Contains a br tag, so it breaks across two lines when output as HTML. keys[15] holds the
		// same words without the tag.
		pageContext
				.applicationScope()
				.set(this.keys[10],
						"Power<br>rating");

		// Indices 11 to 13 are the three protection messages, PROTECTION1, PROTECTION2 and
		// PROTECTION3, in that order.
		pageContext
				.applicationScope()
				.set(this.keys[11],
						"You are under damage protection");

		pageContext
				.applicationScope()
				.set(this.keys[12],
						"You are currently under protection");

		pageContext
				.applicationScope()
				.set(this.keys[13],
						"You are not under protection");

		pageContext
				.applicationScope()
				.set(this.keys[14],
						"Tell me more about protection");

		pageContext
				.applicationScope()
				.set(this.keys[15],
						"Power rating");

		pageContext
				.applicationScope()
				.set(this.keys[16],
						"Scanner rating");

		// keys[17], EN_F_COM_SHIP_TITLE2, stores the same heading as keys[1] under a separate key,
		// so editing one entry leaves the other as it was.
		pageContext
				.applicationScope()
				.set(this.keys[17],
						"BUILDING SHIPS");

		// Indices 18 to 21 hold the error texts for amount, funds, turns and mineral. The mineral
		// entry is only the word "Insufficient".
		pageContext
				.applicationScope()
				.set(this.keys[18],
						"Incorrect amount entered !");

		pageContext
				.applicationScope()
				.set(this.keys[19],
						"Insufficient funds !");

		pageContext
				.applicationScope()
				.set(this.keys[20],
						"Insufficient turns !");

		pageContext
				.applicationScope()
				.set(this.keys[21],
						"Insufficient");

		// Indices 22 to 24 are fragments with no placeholders, so the code that reads them must
		// put any values between them, for example "You bought" + " 3 " + "unit(s) of".
		pageContext
				.applicationScope()
				.set(this.keys[22],
						"You bought");

		pageContext
				.applicationScope()
				.set(this.keys[23],
						"unit(s) of");

		pageContext
				.applicationScope()
				.set(this.keys[24],
						"for");

		// The value ends with a closing anchor tag but has no opening one, so it forms a link only
		// when it is output right after an opening a tag.
		pageContext
				.applicationScope()
				.set(this.keys[25],
						"Click here</a> to continue.");

		pageContext
				.applicationScope()
				.set(this.keys[26],
						"Unit(s) in fleet");

		pageContext
				.applicationScope()
				.set(this.keys[27],
						"Credits available");

		pageContext
				.applicationScope()
				.set(this.keys[28],
						"Cost per unit");

		pageContext
				.applicationScope()
				.set(this.keys[29],
						"1 turn produces");

		pageContext
				.applicationScope()
				.set(this.keys[30],
						"Turns available");

		pageContext
				.applicationScope()
				.set(this.keys[31],
						"Cal");

		pageContext
				.applicationScope()
				.set(this.keys[32],
						"Purchase");

		pageContext
				.applicationScope()
				.set(this.keys[33],
						"unit(s)");

		pageContext
				.applicationScope()
				.set(this.keys[34],
						"Total Cost");

		pageContext
				.applicationScope()
				.set(this.keys[35],
						"Back");

		// keys[36], PURCHASE2, differs from keys[32], PURCHASE, only by the trailing " !", and
		// each is stored under its own key.
		pageContext
				.applicationScope()
				.set(this.keys[36],
						"Purchase !");

		// Holds a br tag that splits the sentence over two lines in HTML.
		pageContext
				.applicationScope()
				.set(this.keys[37],
						"This ship does not require<br>any mineral to build.");

		pageContext
				.applicationScope()
				.set(this.keys[38],
						"Mineral Required");

		pageContext
				.applicationScope()
				.set(this.keys[39],
						"Available");

		pageContext
				.applicationScope()
				.set(this.keys[40],
						"Required");

		pageContext
				.applicationScope()
				.set(this.keys[41],
						"Ship Specials");

		// Indices 42 to 45 come in label and description pairs: NODEFENSE with NODEFENSE2, and
		// NORETALIATION with NORETALIATION2.
		pageContext
				.applicationScope()
				.set(this.keys[42],
						"No defense");

		pageContext
				.applicationScope()
				.set(this.keys[43],
						"This ship can`t return fire if attacked.");

		pageContext
				.applicationScope()
				.set(this.keys[44],
						"No retaliation");

		pageContext
				.applicationScope()
				.set(this.keys[45],
						"Ships attacked by this ship cannot return fire.");

		pageContext
				.applicationScope()
				.set(this.keys[46],
						"Ship Encyclopedia");

	} 
 pageContext.write("\r\n\r\n");
      // Switches output-only mode back off. It matches the tag at the top and must stay after the
      // last store.
      Setting settingEnd = (Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com_ship.cfm:55");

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
 // Writes an empty string, so nothing follows the closing setting tag in the output.
 pageContext.write("");
      return null;
   }

   public final Object udfCall(PageContext pageContext, UDF udf, int index) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pageContext, int index) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pageContext, int index, int argumentIndex, Object defaultValue) {
      // Passes the caller's default straight back, since no function argument exists to compute
      // one for.
      return defaultValue;
   }

   private final void initKeys() {
      // Lists forty-seven keys in the same order as the stores in call. Inserting one in the
      // middle would shift every later key onto the wrong value.
      this.keys = new Collection.Key[]{KeyImpl.intern("EN_F_COM_SHIP"), KeyImpl.intern("EN_F_COM_SHIP_TITLE"), KeyImpl.intern("EN_F_COM_SHIP_NAME"), KeyImpl.intern("EN_F_COM_SHIP_CLASS"), KeyImpl.intern("EN_F_COM_SHIP_RACE"), KeyImpl.intern("EN_F_COM_SHIP_COST"), KeyImpl.intern("EN_F_COM_SHIP_UPKEEP"), KeyImpl.intern("EN_F_COM_SHIP_WEAPON"), KeyImpl.intern("EN_F_COM_SHIP_HULL"), KeyImpl.intern("EN_F_COM_SHIP_RANGE"), KeyImpl.intern("EN_F_COM_SHIP_POWERRATING"), KeyImpl.intern("EN_F_COM_SHIP_PROTECTION1"), KeyImpl.intern("EN_F_COM_SHIP_PROTECTION2"), KeyImpl.intern("EN_F_COM_SHIP_PROTECTION3"), KeyImpl.intern("EN_F_COM_SHIP_HELP"), KeyImpl.intern("EN_F_COM_SHIP_POWERRATING2"), KeyImpl.intern("EN_F_COM_SHIP_SCANNERRATING"), KeyImpl.intern("EN_F_COM_SHIP_TITLE2"), KeyImpl.intern("EN_F_COM_SHIP_ERRORAMOUNT"), KeyImpl.intern("EN_F_COM_SHIP_ERRORFUNDS"), KeyImpl.intern("EN_F_COM_SHIP_ERRORTURNS"), KeyImpl.intern("EN_F_COM_SHIP_ERRORMINERAL"), KeyImpl.intern("EN_F_COM_SHIP_RESULT1"), KeyImpl.intern("EN_F_COM_SHIP_RESULT2"), KeyImpl.intern("EN_F_COM_SHIP_RESULT3"), KeyImpl.intern("EN_F_COM_SHIP_CONTINUE"), KeyImpl.intern("EN_F_COM_SHIP_INFLEET"), KeyImpl.intern("EN_F_COM_SHIP_CREDITSAVAILABLE"), KeyImpl.intern("EN_F_COM_SHIP_COSTPERUNIT"), KeyImpl.intern("EN_F_COM_SHIP_PRODUCE"), KeyImpl.intern("EN_F_COM_SHIP_TURNSAVAILABLE"), KeyImpl.intern("EN_F_COM_SHIP_CAL"), KeyImpl.intern("EN_F_COM_SHIP_PURCHASE"), KeyImpl.intern("EN_F_COM_SHIP_UNITS"), KeyImpl.intern("EN_F_COM_SHIP_TOTALCOST"), KeyImpl.intern("EN_F_COM_SHIP_BACK"), KeyImpl.intern("EN_F_COM_SHIP_PURCHASE2"), KeyImpl.intern("EN_F_COM_SHIP_NOMINERALS"), KeyImpl.intern("EN_F_COM_SHIP_MINERALREQUIRED"), KeyImpl.intern("EN_F_COM_SHIP_AVAILABLE"), KeyImpl.intern("EN_F_COM_SHIP_REQUIRED"), KeyImpl.intern("EN_F_COM_SHIP_SHIPSPECIALS"), KeyImpl.intern("EN_F_COM_SHIP_NODEFENSE"), KeyImpl.intern("EN_F_COM_SHIP_NODEFENSE2"), KeyImpl.intern("EN_F_COM_SHIP_NORETALIATION"), KeyImpl.intern("EN_F_COM_SHIP_NORETALIATION2"), KeyImpl.intern("EN_F_COM_SHIP_MANUAL")};
   }
}
