package prilenex.forum;

import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.other.GetHTTPRequestData;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Application;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class application_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports;
   private Collection.Key[] keys;
   private CIPage[] subs;

   public application_cfm$cf(PageSource ps) {
      // Keys are filled in before anything else, because call indexes into this array.
      this.initKeys();
      this.imports = new ImportDefintion[0];
      // This page declares no functions, so udfCall and udfDefaultValue never have real work.
      this.udfs = new UDFProperties[0];
      ((PageImpl)this).setPageSource(ps);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584228800062L;
   }

   public final long getSourceLength() {
      return 122L;
   }

   public final long getCompileTime() {
      return 1587761006534L;
   }

   public final int getHash() {
      return -1512085359;
   }

   public final Object call(PageContext pc) throws Throwable {
      Application applicationTag = (Application)((PageContextImpl)pc).use("lucee.runtime.tag.Application", "cfapplication", 4, "/var/www/html/ucc/prilenex/forum/application.cfm:1");

      // The finally returns the tag to the pool even when a setter or doEndTag throws.
      try {
         applicationTag.setAction("create");
         applicationTag.setCgireadonly(true);
         applicationTag.setTypechecking(true);
         // the admin panel's application (prilenex/Application.cfc: "Prilenex" & host label & "-2"), whose session holds the admin login
         applicationTag.setName("Prilenex".concat(Caster.toString(pc.get(ListToArray.call(pc, Caster.toString(pc.get(pc.getCollection(GetHTTPRequestData.call(pc), KeyConstants._headers), KeyConstants._host)), "."), KeyConstants._1))).concat("-2"));
         applicationTag.setClientmanagement(true);
         applicationTag.setSessionmanagement(true);
         applicationTag.setSetclientcookies(true);
         applicationTag.doStartTag();
         // A return of 5, the JSP SKIP_PAGE code, means the rest of this page must not run, so it
         // is stopped with an Abort rather than by falling through.
         if (applicationTag.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pc).reuse(applicationTag);
      }

      pc.write("\r\n\r\n");
      // Index 0 is the interned "DS" key, so its position in initKeys must stay fixed.
      pc.us().set(this.keys[0], "uc");
      pc.write("\r\n");
      return null;
   }

   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("DS")};
   }
}
