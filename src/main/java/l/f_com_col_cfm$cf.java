/*
 * Loads the colony-management texts into the application scope. call wraps one unconditional block
 * of fifty assignments between cfsetting enablecfoutputonly yes and no, writing only CRLF
 * whitespace around them. The values are labels, status messages and HTML hint snippets, stored
 * under keys that initKeys builds once per instance. Position is the only link between a key and
 * its text, so the array order in initKeys and the indexes in call must change together. Each
 * cfsetting tag is borrowed with use and released with reuse in a finally block, even when Abort
 * is thrown.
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

public final class f_com_col_cfm$cf extends PageImpl {
   /**
    * Fifty keys, indexes 0 to 49; call uses each index exactly once, in ascending order.
    */
   private Collection.Key[] keys;
   private final ImportDefintion[] imports;
   private CIPage[] subs;

   /**
    * initKeys must run before call, because call indexes keys directly.
    */
   public f_com_col_cfm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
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
      return 1584230077389L;
   }

   public final long getSourceLength() {
      return 3684L;
   }

   public final long getCompileTime() {
      return 1586422119463L;
   }

   public final int getHash() {
      return -1135096266;
   }

   public final Object call(PageContext context) throws Throwable {
      PageContextImpl pci = (PageContextImpl)context;
      Setting setting = (Setting)pci.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com_col.cfm:1");

      try {
         setting.hasBody(false);
         setting.setEnablecfoutputonly("yes");
         setting.doStartTag();
         // 5 = SKIP_PAGE: stop processing the rest of the page
         if (setting.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         // Returns the tag to the page context whether doEndTag finishes normally or Abort is
         // thrown.
         pci.reuse(setting);
      }

      context.write("\r\n\r\n\r\n");
      // Constant-true condition: the block runs on every request and rewrites all fifty entries,
      // which are shared with other requests of the same application.
      if (1 != 0) {
         // keys[0], EN_F_COM_COL, gets a number; every other entry gets a string.
         context.applicationScope().set(this.keys[0], ConstantsDouble._1);
         context.applicationScope().set(this.keys[1], "MANAGING COLONIES");
         context.applicationScope().set(this.keys[2], "Colony Information");
         // For example keys[3] is EN_F_COM_COL_COLONYNAME and receives "Colony name".
         context.applicationScope().set(this.keys[3], "Colony name");
         context.applicationScope().set(this.keys[4], "Planet class");
         context.applicationScope().set(this.keys[5], "Available ore");
         context.applicationScope().set(this.keys[6], "Food required");
         context.applicationScope().set(this.keys[7], "Goods required");
         context.applicationScope().set(this.keys[8], "Mineral produced");
         context.applicationScope().set(this.keys[9], "Population");
         context.applicationScope().set(this.keys[10], "Current Population");
         context.applicationScope().set(this.keys[11], "Max population");
         context.applicationScope().set(this.keys[12], "Loyalty");
         context.applicationScope().set(this.keys[13], "Wealth");
         context.applicationScope().set(this.keys[14], "Total land");
         context.applicationScope().set(this.keys[15], "Construction");
         context.applicationScope().set(this.keys[16], "Available labor");
         context.applicationScope().set(this.keys[17], "Land available");
         context.applicationScope().set(this.keys[18], "Housing");
         context.applicationScope().set(this.keys[19], "Commercial");
         context.applicationScope().set(this.keys[20], "Industry");
         context.applicationScope().set(this.keys[21], "Agriculture");
         context.applicationScope().set(this.keys[22], "Mining");
         context.applicationScope().set(this.keys[23], "N/A");
         context.applicationScope().set(this.keys[24], "Done");
         // The leading and trailing spaces are part of the value, so trimming this or the next
         // entry changes what is stored.
         context.applicationScope().set(this.keys[25], "    Build    ");
         context.applicationScope().set(this.keys[26], "  Demolish ");
         // Stored under EN_F_COM_COL_HELP1; the costs in this text are literals and are not read
         // from any value in this page, so a cost change needs a matching edit here.
         context.applicationScope().set(this.keys[27], "Infrastructure requires 10 $, 1 ore & 1 free labor to build.");
         // Stored under EN_F_COM_COL_HELP2; it holds a raw <img> tag with a relative path, so it
         // shows as an image only when written without HTML escaping and resolves against the page
         // that shows it.
         context.applicationScope().set(this.keys[28], "Clicking on <img src=i/help.gif> will display hints and tips for that item");
         context.applicationScope().set(this.keys[29], "Empire information");
         context.applicationScope().set(this.keys[30], "Raw Material");
         context.applicationScope().set(this.keys[31], "Goods");
         context.applicationScope().set(this.keys[32], "Ore");
         context.applicationScope().set(this.keys[33], "Your Command");
         context.applicationScope().set(this.keys[34], "Reward population");
         context.applicationScope().set(this.keys[35], "credit");
         context.applicationScope().set(this.keys[36], "Plunder Colony");
         // Contains a <br> tag; keys[37] is EN_F_COM_COL_VIEWSURFACEERROR, while the plain label
         // at keys[38] is EN_F_COM_COL_VIEWSURFACE.
         context.applicationScope().set(this.keys[37], "You can't view Gas planet surface<br>(cause it ain't got none).");
         context.applicationScope().set(this.keys[38], "View Planet Surface");
         context.applicationScope().set(this.keys[39], "No turns left !");
         context.applicationScope().set(this.keys[40], "Insufficient funds !");
         context.applicationScope().set(this.keys[41], "Demolished");
         context.applicationScope().set(this.keys[42], "Infrastructure");
         // Indexes 43, 44, 48 and 49 hold multi-line HTML blocks with CRLF breaks, a red bold
         // heading and a hint line; for example keys[48], EN_F_COM_COL_NOOREHINT, gets the
         // not-enough-ore block. Escaping them on output would show the tags as text.
         context.applicationScope().set(this.keys[43], "\r\n<font color=red><b>Not enough labor</b></font><br>\r\nHint: Increase housing to increase labor<br>\r\n");
         context.applicationScope().set(this.keys[44], "\r\n<font color=red><b>Not enough available land to build</b></font><br>\r\nHint: Explore/invade new planets/colonies or research planet/colony upgrade<br>\r\n");
         context.applicationScope().set(this.keys[45], "Construction has been completed !");
         context.applicationScope().set(this.keys[46], "Change");
         context.applicationScope().set(this.keys[47], "End result");
         // The uppercase <Br> is treated like <br>, since HTML tag names ignore case.
         context.applicationScope().set(this.keys[48], "\r\n<font color=red><b>Not enough ore</b></font><br>\r\nHint: You should explore for new planets.<br>\r\nSome planets contains more ore than others.<Br>\r\n&nbsp;<Br>\r\n");
         // Last index used; adding a text means appending a key in initKeys and a set call with
         // index 50 here.
         context.applicationScope().set(this.keys[49], "\r\n<font color=red><b>Not enough credit</b></font><br>\r\nHint: Commercial infrastructure increase credit<br>\r\nIndustry also generates credit though the sales of goods<br>\r\n&nbsp;<Br>\r\n");
      }

      context.write("\r\n\r\n");
      // Turns output-only mode back off, pairing with the yes set at the top of call.
      Setting setting1 = (Setting)pci.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com_col.cfm:79");

      try {
         setting1.hasBody(false);
         setting1.setEnablecfoutputonly("no");
         setting1.doStartTag();
         if (setting1.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         pci.reuse(setting1);
      }

      context.write("\r\n");
      // The page's effect is the fifty application-scope entries, not a returned value.
      return null;
   }

   public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
      // No functions are defined, so null comes back for any index.
      return null;
   }

   public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
      // Returns the supplied default unchanged for any function or argument index.
      return defaultValue;
   }

   private final void initKeys() {
      // Order is the contract: the key at position n receives the value set through keys[n] in
      // call, so position 40, EN_F_COM_COL_NOCREDITS, gets "Insufficient funds !" and position 49,
      // EN_F_COM_COL_NOCREDITSHINT, gets the not-enough-credit HTML block.
      this.keys = new Collection.Key[]{
              KeyImpl.intern("EN_F_COM_COL"),
              KeyImpl.intern("EN_F_COM_COL_TITLE"),
              KeyImpl.intern("EN_F_COM_COL_COLONYINFORMATION"),
              KeyImpl.intern("EN_F_COM_COL_COLONYNAME"),
              KeyImpl.intern("EN_F_COM_COL_PLANETCLASS"),
              KeyImpl.intern("EN_F_COM_COL_AVAILABLEORE"),
              KeyImpl.intern("EN_F_COM_COL_FOODREQUIRED"),
              KeyImpl.intern("EN_F_COM_COL_GOODSREQUIRED"),
              KeyImpl.intern("EN_F_COM_COL_MINERALPRODUCED"),
              KeyImpl.intern("EN_F_COM_COL_POPULATION"),
              KeyImpl.intern("EN_F_COM_COL_CURRENTPOPULATION"),
              KeyImpl.intern("EN_F_COM_COL_MAXPOPULATION"),
              KeyImpl.intern("EN_F_COM_COL_LOYALTY"),
              KeyImpl.intern("EN_F_COM_COL_WEALTH"),
              KeyImpl.intern("EN_F_COM_COL_TOTALLAND"),
              KeyImpl.intern("EN_F_COM_COL_CONSTRUCTION"),
              KeyImpl.intern("EN_F_COM_COL_AVAILABLELABOR"),
              KeyImpl.intern("EN_F_COM_COL_LANDAVAILABLE"),
              KeyImpl.intern("EN_F_COM_COL_HOUSING"),
              KeyImpl.intern("EN_F_COM_COL_COMMERCIAL"),
              KeyImpl.intern("EN_F_COM_COL_INDUSTRY"),
              KeyImpl.intern("EN_F_COM_COL_AGRICULTURE"),
              KeyImpl.intern("EN_F_COM_COL_MINING"),
              KeyImpl.intern("EN_F_COM_COL_NA"),
              KeyImpl.intern("EN_F_COM_COL_DONE"),
              KeyImpl.intern("EN_F_COM_COL_BUILD"),
              KeyImpl.intern("EN_F_COM_COL_DEMOLISH"),
              KeyImpl.intern("EN_F_COM_COL_HELP1"),
              KeyImpl.intern("EN_F_COM_COL_HELP2"),
              KeyImpl.intern("EN_F_COM_COL_EMPIREINFORMATION"),
              KeyImpl.intern("EN_F_COM_COL_RAWMATERIAL"),
              KeyImpl.intern("EN_F_COM_COL_GOODS"),
              KeyImpl.intern("EN_F_COM_COL_ORE"),
              KeyImpl.intern("EN_F_COM_COL_YOURCOMMAND"),
              KeyImpl.intern("EN_F_COM_COL_REWARDPOPULATION"),
              KeyImpl.intern("EN_F_COM_COL_CREDIT"),
              KeyImpl.intern("EN_F_COM_COL_PLUNDERCOLONY"),
              KeyImpl.intern("EN_F_COM_COL_VIEWSURFACEERROR"),
              KeyImpl.intern("EN_F_COM_COL_VIEWSURFACE"),
              KeyImpl.intern("EN_F_COM_COL_NOTURNS"),
              KeyImpl.intern("EN_F_COM_COL_NOCREDITS"),
              KeyImpl.intern("EN_F_COM_COL_DEMOLISHED"),
              KeyImpl.intern("EN_F_COM_COL_INFRASTRUCTURE"),
              KeyImpl.intern("EN_F_COM_COL_NOLABOR"),
              KeyImpl.intern("EN_F_COM_COL_NOLAND"),
              KeyImpl.intern("EN_F_COM_COL_CONSTRUCTIONCOMPLETE"),
              KeyImpl.intern("EN_F_COM_COL_CHANGE"),
              KeyImpl.intern("EN_F_COM_COL_ENDRESULT"),
              KeyImpl.intern("EN_F_COM_COL_NOOREHINT"),
              KeyImpl.intern("EN_F_COM_COL_NOCREDITSHINT")};
   }
}
