/*
 * Publishes three command-center text values into the application scope. call turns cfsetting
 * enablecfoutputonly on, runs the assignment block unconditionally, then turns the setting off
 * again, writing only CRLF whitespace between the steps. Each cfsetting tag is taken from the page
 * context with use and handed back with reuse in a finally block. The keys array built by initKeys
 * must line up with the indexes used in call.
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

public final class f_com_cfm$cf extends PageImpl {
   /**
    * Index 0 is EN_F_COM, 1 is EN_F_COM_TITLE and 2 is EN_F_COM_TEXT; reordering initKeys changes
    * which value lands under which name.
    */
   private Collection.Key[] keys;
   private final ImportDefintion[] imports;
   private CIPage[] subs;

   public f_com_cfm$cf(PageSource source) {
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
      return 1584230078625L;
   }

   public final long getSourceLength() {
      return 252L;
   }

   public final long getCompileTime() {
      return 1586422119461L;
   }

   public final int getHash() {
      return 1693211956;
   }

   public final Object call(PageContext context) throws Throwable {
      PageContextImpl pci = (PageContextImpl)context;
      Setting setting = (Setting)pci.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com.cfm:1");

      try {
         setting.hasBody(false);
         setting.setEnablecfoutputonly("yes");
         setting.doStartTag();
         // 5 = SKIP_PAGE: stop processing the rest of the page
         if (setting.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         // Runs even when Abort is thrown, so the tag goes back to the page context on both paths.
         pci.reuse(setting);
      }

      context.write("\r\n\r\n");
      // The condition is constant-true, so the three assignments run on every request.
      if (1 != 0) {
         // Application scope is shared by the requests of the application, so each run overwrites
         // the same three entries; keys[0] gets a number while the other two get strings.
         context.applicationScope().set(this.keys[0], ConstantsDouble._1);
         context.applicationScope().set(this.keys[1], "COMMAND CENTER");
         context.applicationScope().set(this.keys[2], "This is where you manage your empire");
      }

      context.write("\r\n\r\n");
      Setting setting1 = (Setting)pci.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_com.cfm:11");

      try {
         setting1.hasBody(false);
         // Pairs with the yes set at the top of call.
         setting1.setEnablecfoutputonly("no");
         setting1.doStartTag();
         if (setting1.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         pci.reuse(setting1);
      }

      context.write("\r\n");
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
      this.keys = new Collection.Key[]{KeyImpl.intern("EN_F_COM"), KeyImpl.intern("EN_F_COM_TITLE"), KeyImpl.intern("EN_F_COM_TEXT")};
   }
}
