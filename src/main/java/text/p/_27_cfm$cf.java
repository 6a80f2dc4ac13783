/*
 * Renders a page that shows two localized texts and then, depending on the url, either a confirm
 * button or the confirmed action. Localized strings are fetched by evaluating application variable
 * names ending in the XW value read through context.us(). On confirm, call rebuilds the session
 * R_SHIP list, keeping only ships whose race matches, and removes the url id from session
 * R_PROJECT. It then writes both lists and an event row through one cfquery on the DS datasource
 * and shows a message box. The confirm button links back with cof=1, so the next request takes the
 * confirm branch.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class _27_cfm$cf extends PageImpl {

   private final ImportDefintion[] imports;
   /**
    * Interned keys by index: 0 XW, 1 R_SHIP, 2 RACE, 3 R_PROJECT, 4 DS, 5 USERID, 6 SERVER, 7 FRF,
    * 8 RANURL; call reads them only by position, so this order must match those indexes.
    */
   private Collection.Key[] keys;


   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("XW"), KeyImpl.intern("R_SHIP"), KeyImpl.intern("RACE"), KeyImpl.intern("R_PROJECT"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("SERVER"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL")};
   }
   private CIPage[] subs;

   /**
    * initKeys must run first because call depends on the keys; the page declares no UDFs or
    * imports, so udfs is an empty array.
    */
   public _27_cfm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   /**
    * These metadata getters return fixed values as stored; nothing in them is computed at runtime.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * Returns a fresh empty array on each call rather than the imports field.
    */
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1586502514200L;
   }

   public final long getSourceLength() {
      return 2077L;
   }

   public final long getCompileTime() {
      return 1587579113235L;
   }

   public final int getHash() {
      return 844230617;
   }

   /**
    * Writes straight to the context and returns null; outputEnd sits in finally so each
    * outputStart is closed even if an Evaluate call throws.
    */
   public final Object call(PageContext context) throws Throwable {
      context.outputStart();
      try {
         context.write("\r\n<b>");
         // Evaluate resolves a variable whose name is built at runtime; with XW holding abc, the
         // name becomes application.langc1025_abc.
         context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc1025_" + Caster.toString(context.us().get(this.keys[0]))})));
         context.write("</b>\r\n<br><br>\r\n");
         context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd429_" + Caster.toString(context.us().get(this.keys[0]))})));
         context.write("\r\n<br><br>\r\n");
      } finally {
         context.outputEnd();
      }

      context.write("\r\n");
      // ParameterExists is true only when url.COF is present, which the button in the else branch
      // supplies as cof=1.
      if (ParameterExists.call(context, "url.COF")) {
         context.write("\r\n\r\n\t");
         Object value = context.sessionScope().get(this.keys[1]);
         context.us().set(this.keys[1], value);
         context.write("\r\n\r\n\t");
         // R_SHIP in context.us() is reset to an empty string so the loop below builds the list
         // only from accepted ids.
         value = "";
         context.us().set(this.keys[1], value);
         context.write("\r\n\t");
         // rebuild the ship list, keeping only ships of the player's race or of race 0
         Array ships = ListUtil.listToArrayRemoveEmpty(Caster.toString(context.sessionScope().get(this.keys[1])), ",");
         int size = ships.size();
         // Each element is assigned to the variable i so the dynamic names below can read it back
         // through KeyConstants._I.
         VariableReference shipRef = VariableInterpreter.getVariableReference(context, "i");

         // Array positions are 1-based, so the loop runs from 1 to size inclusive.
         for (int index = 1; index <= size; index++) {
            shipRef.set(context, ships.getE(index));
            context.write("\r\n\t\t");
            // Ships without an application race entry fail this check and are never appended, so
            // they vanish from the rebuilt list; the check also keeps Evaluate from running on an
            // undefined name.
            if (IsDefined.call(context, "application.s_getvalue_ship_" + Caster.toString(context.us().get(KeyConstants._I)) + "_race")) {
               context.write("\r\n\t\t\t");
               // A compare result of 0 means equal; for ship 5 the race is read from
               // application.s_getvalue_ship_5_race and the ship is kept if that equals session
               // RACE or is 0.
               if (Operator.compare(Evaluate.call(context, new Object[]{"application.s_getvalue_ship_" + Caster.toString(context.us().get(KeyConstants._I)) + "_race"}), context.sessionScope().get(this.keys[2])) == 0
                     || Operator.compare(Evaluate.call(context, new Object[]{"application.s_getvalue_ship_" + Caster.toString(context.us().get(KeyConstants._I)) + "_race"}), 0.0D) == 0) {
                  context.write("\r\n\t\t\t\t");
                  // ListAppend adds i with a comma delimiter; starting from the empty string,
                  // accepting 3 and then 5 gives 3,5.
                  Object shipList = ListAppend.call(context, Caster.toString(context.us().get(this.keys[1])), Caster.toString(context.us().get(KeyConstants._I)), ",");
                  context.us().set(this.keys[1], shipList);
                  context.write("\r\n\t\t\t");
               }

               context.write("\r\n\t\t");
            }

            context.write("\r\n\t");
         }

         context.write("\r\n\t");
         // Copying the rebuilt list into the session must happen before the query, which writes
         // session R_SHIP into the user row.
         value = context.us().get(this.keys[1]);
         context.sessionScope().set(this.keys[1], value);
         context.write("\r\n\t");
         // drop the current project from the player's project list
         if (ListFind.call(context, Caster.toString(context.sessionScope().get(this.keys[3])), Caster.toString(context.urlScope().get(KeyConstants._ID)), ",") > 0) {
            value = ListDeleteAt.call(context, Caster.toString(context.sessionScope().get(this.keys[3])), ListFind.call(context, Caster.toString(context.sessionScope().get(this.keys[3])), Caster.toString(context.urlScope().get(KeyConstants._ID)), ","), ",");
            context.sessionScope().set(this.keys[3], value);
         }
         context.write("\r\n\t");
         context.outputStart();

         try {
            // A Query tag instance is borrowed from the context and handed back with reuse in the
            // finally block, whether or not the query succeeds.
            Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/27.cfm:21");

            try {
               query.hasBody(true);
               query.setDatasource(context.us().get(this.keys[4]));
               // The body is written only when doStartTag does not return SKIP_BODY, and it
               // repeats while doAfterBody returns EVAL_BODY_AGAIN.
               int doStartTag = query.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  context.initBody(query, doStartTag);

                  try {
                     do {
                        // The body text is the SQL, holding four statements: two deletes, an
                        // update and an insert. Literal parts go through write and runtime values
                        // go through writePSQ.
                        context.write("\r\n\t\tdelete from project_user where userid=");
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[5])));
                        context.write(" and project=");
                        // The url id is cast to a long before writing, so a non-numeric id raises
                        // an error inside the body.
                        context.writePSQ(Caster.toString(Caster.toLongValue(context.urlScope().get(KeyConstants._ID))));
                        context.write(";\r\n\t\tupdate `user` set r_ship='");
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[1])));
                        context.write("',r_project='");
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[3])));
                        context.write("' where id=");
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[5])));
                        context.write(";\r\n\t\tdelete from project_user where userid=");
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[5])));
                        // This second delete uses the fixed project value in the text rather than
                        // the url id.
                        context.write(" and project=27;\r\n\t\tinsert into events");
                        // The event table name is events, plus the last character of USERID, plus
                        // session SERVER; USERID 1234 with SERVER a gives events4a.
                        context.writePSQ(Right.call(context, Caster.toString(context.sessionScope().get(this.keys[5])), 1.0D));
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[6])));
                        context.write(" (userid, datetime, type, name) values (");
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[5])));
                        context.write(", ");
                        // The timestamp comes from Now, formatted by CreateODBCDateTime.
                        context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Now.call(context))));
                        context.write(",9,'You have un-Reversed Engineered your ships')");
                     } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     // Any throwable from the body goes to doCatch; popBody runs unless the body
                     // was included directly, and doFinally always follows.
                     query.doCatch(e);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        context.popBody();
                     }

                     query.doFinally();
                  }
               }

               // SKIP_PAGE from doEndTag stops the rest of the page through a page-scoped Abort.
               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)context).reuse(query);
            }
         } finally {
            context.outputEnd();
         }

         context.write("\r\n\t\t");
         context.outputStart();
         try {
            // The confirmation box is written only after the query; its text is the langd430 entry
            // for the XW value.
            context.write("<br><br><table width=250 style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
            context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd430_" + Caster.toString(context.us().get(this.keys[0]))})));
            context.write("</td></tr></table></td></tr></table><br><br><br><br>");
         } finally {
            context.outputEnd();
         }

         context.write("\r\n");
      } else {
         // Without url.COF no data changes; only the confirm button is written.
         context.write("\r\n\t");
         context.outputStart();

         try {
            context.write("<input type=button value=\" ");
            context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd431_" + Caster.toString(context.us().get(this.keys[0]))})));
            context.write(" \" onclick=\"document.location='");
            // The link target is FRF from context.us(), followed by the url RANURL value, f and
            // id, and then cof=1, so the next request runs the branch above.
            context.write(Caster.toString(context.us().get(this.keys[7])));
            context.write("?");
            // Each url value is escaped with JSStringFormat for the JavaScript string and then
            // with HTMLEditFormat for the double-quoted attribute around it; this order follows
            // the nesting, inner context first.
            context.write(HTMLEditFormat.call(context, JSStringFormat.call(context, Caster.toString(context.urlScope().get(this.keys[8])))));
            context.write("f=");
            context.write(HTMLEditFormat.call(context, JSStringFormat.call(context, Caster.toString(context.urlScope().get(KeyConstants._F)))));
            context.write("&id=");
            context.write(HTMLEditFormat.call(context, JSStringFormat.call(context, Caster.toString(context.urlScope().get(KeyConstants._ID)))));
            context.write("&cof=1';\"><br>");
         } finally {
            context.outputEnd();
         }

         context.write("\r\n");
      }

      context.write("\r\n");
      return null;
   }

   /**
    * No UDFs exist, so udfCall returns null, threadCall does nothing and udfDefaultValue returns
    * the default it is given.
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
