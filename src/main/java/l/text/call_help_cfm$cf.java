/*
 * Lucee page whose body produces no output: call writes an empty string and returns null. The
 * constructor fills empty key, import and function tables and then binds the page source. The
 * metadata getters return constants, and the function, thread and default-value hooks do nothing
 * beyond returning null or the given default.
 */
package l.text;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class call_help_cfm$cf extends PageImpl {
   private Collection.Key[] keys;
   private CIPage[] subs;
   private final ImportDefintion[] imports;

   /**
    * The key, import and function tables are zero-length, so no index passed to udfCall or
    * udfDefaultValue refers to a declared function.
    */
   public call_help_cfm$cf(PageSource ps) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584230006756L;
   }

   public final long getSourceLength() {
      return 139L;
   }

   public final long getCompileTime() {
      return 1587789090053L;
   }

   public final int getHash() {
      return -1214910095;
   }

   /**
    * Writing an empty string adds nothing to the response, and the null return is the page's
    * result.
    */
   public final Object call(PageContext pageContext) throws Throwable {
      pageContext.write("");
      return null;
   }

   public final Object udfCall(PageContext pc, UDF udf, int index) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int index) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pc, int index, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   private final void initKeys() {
      this.keys = new Collection.Key[0];
   }
}
