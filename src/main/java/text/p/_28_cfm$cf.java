/*
 * Renders a page that shows a project title and then either an offer with a button or, when the
 * url carries CO, applies a bonus of 5. Applying reads g58 for the session USERID into a result
 * named c and adds BONUS into TEMP1, capped at 9999. Only if the stored g58 was below 9999 does it
 * write TEMP1 back and reschedule the project_user row whose id comes from p. Texts come from
 * application variables named with the XW suffix. The offer button links back with co=1, so the
 * next request takes the applying branch.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _28_cfm$cf extends PageImpl {

   private final ImportDefintion[] imports;
   /**
    * Keys by index: 0 BONUS, 1 DS, 2 USERID, 3 TEMP1, 4 G58, 5 XW, 6 FRF, 7 RANURL; call refers to
    * them only by position.
    */
   private Collection.Key[] keys;


   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("BONUS"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("TEMP1"), KeyImpl.intern("G58"), KeyImpl.intern("XW"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL")};
   }
   private CIPage[] subs;

   /**
    * initKeys must run first because call indexes keys; the page declares no UDFs or imports.
    */
   public _28_cfm$cf(PageSource source) {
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

   /**
    * These getters return fixed values as stored.
    */
   public final long getSourceLastModified() {
      return 1584309015312L;
   }

   public final long getSourceLength() {
      return 1189L;
   }

   public final long getCompileTime() {
      return 1586423093922L;
   }

   public final int getHash() {
      return 2123518164;
   }

   /**
    * BONUS is set first because both branches print it and the applying branch adds it.
    */
   public final Object call(PageContext context) throws Throwable {
      Object value = ConstantsDouble._5;
      context.us().set(this.keys[0], value);
      context.write("\r\n\r\n");
      context.outputStart();

      try {
         context.write("<b>");
         // The title is read directly from application scope under en_project_ followed by the url
         // id; with id 28 the key is en_project_28.
         context.write(Caster.toString(context.applicationScope().get(KeyImpl.init("en_project_" + Caster.toString(context.urlScope().get(KeyConstants._ID))))));
         context.write("</b><br><br>");
      } finally {
         context.outputEnd();
      }

      context.write("\r\n\r\n");
      // url.CO exists only after the button in the else branch is used, since that button appends
      // co=1.
      if (ParameterExists.call(context, "url.CO")) {
         context.write("\r\n\t");
         context.outputStart();

         try {
            Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/28.cfm:6");

            try {
               query.hasBody(true);
               query.setDatasource(context.us().get(this.keys[1]));
               // The result is named c; the lines after the query read its g58 column through the
               // collection under KeyConstants._C.
               query.setName("c");
               int doStartTag = query.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  context.initBody(query, doStartTag);

                  try {
                     do {
                        context.write("select g58 from user_good where id=");
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[2])));
                     } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     query.doCatch(e);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        context.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)context).reuse(query);
            }
         } finally {
            context.outputEnd();
         }

         context.write("\r\n\t");
         // plusRef adds BONUS to c.g58; with g58 at 100, TEMP1 becomes 105, and with 9996 it
         // becomes 10001 before the cap below.
         Object total = Operator.plusRef(context.get(context.us().getCollection(KeyConstants._C), this.keys[4]), context.us().get(this.keys[0]));
         context.us().set(this.keys[3], total);
         context.write("\r\n\t");
         // the stored amount is capped at 9999
         if (Operator.compare(context.us().get(this.keys[3]), 9999.0D) > 0) {
            value = Caster.toDouble(9999.0D);
            context.us().set(this.keys[3], value);
         }

         context.write("\r\n\t");
         // only update when the previous amount was still below the cap
         if (Operator.compare(context.get(context.us().getCollection(KeyConstants._C), this.keys[4]), 9999.0D) < 0) {
            context.write("\r\n\t\t");
            context.outputStart();

            try {
               Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/28.cfm:10");

               try {
                  query.hasBody(true);
                  query.setDatasource(context.us().get(this.keys[1]));
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                     context.initBody(query, doStartTag);

                     try {
                        do {
                           // Two statements share one body: the g58 update with TEMP1, then a
                           // project_user reset.
                           context.write("\r\n\t\tupdate user_good set g58=");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[3])));
                           context.write(" where id=");
                           context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[2])));
                           context.write(";\r\n\t\tupdate project_user set finishflag=0,activate=");
                           // activate is set to now plus a number of hours read from application
                           // scope under project_, the url id and _activate; a value of 6 gives
                           // now plus six hours.
                           context.writePSQ(Caster.toString(DateAdd.call(context, "h", Caster.toDoubleValue(context.applicationScope().get(KeyImpl.init("project_" + Caster.toString(context.urlScope().get(KeyConstants._ID)) + "_activate"))), Now.call(context))));
                           context.write(" where id=");
                           // The row id comes from the id member of the collection under
                           // KeyConstants._P, not from the url.
                           context.writePSQ(Caster.toString(context.get(context.us().getCollection(KeyConstants._P), KeyConstants._ID)));
                           context.write(";");
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        // The lifecycle matches the select above: errors go to doCatch, the body
                        // is popped unless it was included, doFinally always runs, and SKIP_PAGE
                        // at the end aborts the page.
                        query.doCatch(e);
                     } finally {
                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                           context.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)context).reuse(query);
               }
            } finally {
               context.outputEnd();
            }

            context.write("\r\n\t");
         }

         context.write("\r\n\t");
         context.outputStart();

         try {
            context.write("<br><b>");
            // After applying, the page shows langd433, the bonus amount and langd1127 for the XW
            // suffix; BONUS is shown, not TEMP1, even when the cap applied.
            context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd433_" + Caster.toString(context.us().get(this.keys[5]))})));
            context.write(" ");
            context.write(Caster.toString(context.us().get(this.keys[0])));
            context.write(" ");
            context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd1127_" + Caster.toString(context.us().get(this.keys[5]))})));
         } finally {
            context.outputEnd();
         }

         context.write("\r\n");
      } else {
         // Without url.CO the database is untouched; the offer text uses langc1027 instead of
         // langd1127 and adds the button.
         context.write("\r\n\t");
         context.outputStart();

         try {
            context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd433_" + Caster.toString(context.us().get(this.keys[5]))})));
            context.write(" ");
            context.write(Caster.toString(context.us().get(this.keys[0])));
            context.write(" ");
            context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc1027_" + Caster.toString(context.us().get(this.keys[5]))})));
            context.write("<br><br><input type=button value=\" ");
            context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd434_" + Caster.toString(context.us().get(this.keys[5]))})));
            context.write(" \" onclick=document.location='");
            // Every value in the onclick target passes through jsEsc, so only ASCII letters and
            // digits appear literally in the attribute.
            context.write(jsEsc(Caster.toString(context.us().get(this.keys[6]))));
            context.write("?");
            context.write(jsEsc(Caster.toString(context.urlScope().get(this.keys[7]))));
            context.write("f=");
            context.write(jsEsc(Caster.toString(context.urlScope().get(KeyConstants._F))));
            context.write("&id=");
            context.write(jsEsc(Caster.toString(context.urlScope().get(KeyConstants._ID))));
            context.write("&co=1';>");
         } finally {
            context.outputEnd();
         }

         context.write("\r\n");
      }

      context.write("\r\n");
      return null;
   }

   /**
    * Escapes each UTF-16 char: ASCII letters and digits stay, and every other char becomes a
    * backslash, u and four lowercase hex digits, so & becomes the escape with digits 0026 and é
    * the one with 00e9. A character outside the BMP becomes two escapes, one per surrogate, and an
    * empty string returns empty.
    */
   private static String jsEsc(String s) {
      StringBuilder sb = new StringBuilder();
      for (char ch : s.toCharArray()) {
         if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) {
            sb.append(ch);
         } else {
            sb.append(String.format("\\u%04x", (int) ch));
         }
      }
      return sb.toString();
   }

   /**
    * No UDFs or threads are declared, so these hooks return null, do nothing, or pass the given
    * default through.
    */
   public final Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext context, int index) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext context, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }
}
