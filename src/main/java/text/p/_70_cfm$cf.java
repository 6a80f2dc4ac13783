/*
 * Renders one fragment: a bold project title looked up in the application scope by the url id, a
 * fixed description, and a link that carries the current url parameters onward. The link target
 * comes from the FRF value of pageContext.us(), and its query string is built from url.RANURL
 * (filtered through attr) and url.f (form-encoded), with id fixed at 69. Everything happens inside
 * call; the other overrides return constants or defaults.
 */
package text.p;

import java.net.URLEncoder;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;

import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _70_cfm$cf extends PageImpl {
   
   private final ImportDefintion[] imports;
   /**
    * Interned lookup keys, index 0 FRF and index 1 RANURL; initKeys fills them in the constructor
    * before call can read them.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public _70_cfm$cf(PageSource pageSource) {
      this.initKeys();
      this.imports = new ImportDefintion[]{};
      this.udfs = new UDFProperties[0];
      this.setPageSource(pageSource);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584230446248L;
   }

   public final long getSourceLength() {
      return 308L;
   }

   public final long getCompileTime() {
      return 1587499896629L;
   }

   public final int getHash() {
      return 173228250;
   }

   /**
    * outputStart and outputEnd bracket the writes in try/finally, so the output state is restored
    * even when a lookup or cast throws.
    */
   public final Object call(PageContext pageContext) throws Throwable {
      pageContext.outputStart();

      try {
         pageContext.write("\r\n<b>");
         pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_project_" + Caster.toString(pageContext.urlScope().get(KeyConstants._ID))))));
         pageContext.write("</b><br><br>Timewarp Node allows you to use timewarp once every 20 hours to gain +400 turns instead of using timewarp once every 10 hours (+200 turns).<br><br>\r\n<a href=");
         pageContext.write(Caster.toString(pageContext.us().get(this.keys[0])));
         pageContext.write("?");
         pageContext.write(attr(Caster.toString(pageContext.urlScope().get(this.keys[1]))));
         pageContext.write("f=");
         pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(KeyConstants._F)), "UTF-8"));
         pageContext.write("&id=69>Click here to use Timewarp</a>\r\n");
      } finally {
         pageContext.outputEnd();
      }

      pageContext.write("\r\n");
      return null;
   }

   public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext threadContext, int threadIndex) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Percent-encodes a string one code point at a time. ASCII letters and digits and the listed
    * URL punctuation are kept as they are, and every other character goes through URLEncoder as
    * UTF-8; for example "a b" becomes "a+b" and "é" becomes "%C3%A9".
    */
   private static String attr(String s) throws java.io.UnsupportedEncodingException {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < s.length(); ) {
         int cp = s.codePointAt(i);
         String ch = new String(Character.toChars(cp));
         if ((cp < 128 && Character.isLetterOrDigit(cp)) || "-_.~=&%+,;:/".indexOf(cp) >= 0) sb.append(ch);
         else sb.append(URLEncoder.encode(ch, "UTF-8"));
         // Advancing by charCount keeps a surrogate pair together, so a supplementary character is
         // encoded as one four-byte sequence.
         i += Character.charCount(cp);
      }
      return sb.toString();
   }

   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("FRF"), KeyImpl.intern("RANURL")};
   }
}
