/*
 * Shows a project's title and a description, then either asks for confirmation or carries out a
 * cancellation, depending on whether url.CO is present. Without it, a button reloads the page
 * through FRF with the same RANURL, f and id values plus co=1. With it, the session fields are
 * updated first: RESSTART and RESREQ may be halved, and the url id is removed from the R_PROJECT
 * list. A query then writes the halved resources and the new list for USERID and deletes the
 * matching project_user row. Finally a module template runs and a closing message is shown.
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
import lucee.runtime.functions.decision.IsDefined;

import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;

public final class _8_cfm$cf extends PageImpl {
   
   private final ImportDefintion[] imports;
   /**
    * Interned keys: 0 XW, 1 resid, 2 RESSTART, 3 RESREQ, 4 R_PROJECT, 5 DS, 6 USERID, 7 FRF, 8
    * RANURL; call indexes into this array, so the order must not change.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public _8_cfm$cf(PageSource pageSource) {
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
      return 1584230443776L;
   }

   public final long getSourceLength() {
      return 1616L;
   }

   public final long getCompileTime() {
      return 1586539163942L;
   }

   public final int getHash() {
      return -1678864591;
   }

   public final Object call(PageContext pageContext) throws Throwable {
      pageContext.outputStart();

      try {
         pageContext.write("<b>");
         pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_project_" + Caster.toString(pageContext.urlScope().get(KeyConstants._ID))))));
         pageContext.write("</b><br><br>\r\n");
         pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("langd400_" + Caster.toString(pageContext.us().get(this.keys[0]))))));
         pageContext.write("<Br><Br>");
      } finally {
         pageContext.outputEnd();
      }

      pageContext.write("\r\n\r\n");
      // ParameterExists on "url.CO" matches the co=1 added by the button below, since scope keys
      // are case-insensitive, which makes the page a two-request confirm-then-act flow.
      if (ParameterExists.call(pageContext, "url.CO")) {
         pageContext.write("\r\n\t");
         // RESSTART and RESREQ are halved in the session only when resid is defined there; divRef
         // divides each stored value by the double 2.
         if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, this.keys[1])) {
            pageContext.write("\r\n\t\t");
            pageContext.sessionScope().set(this.keys[2], Operator.divRef(pageContext.sessionScope().get(this.keys[2]), ConstantsDouble._2));
            pageContext.write("\r\n\t\t");
            pageContext.sessionScope().set(this.keys[3], Operator.divRef(pageContext.sessionScope().get(this.keys[3]), ConstantsDouble._2));
            pageContext.write("\r\n\t");
         }

         pageContext.write("\r\n\t");
         // Removes the url id from the comma list in R_PROJECT. ListFind gives its 1-based
         // position and ListDeleteAt drops that element, so "3,7,9" with id 7 gives position 2 and
         // then "3,9". This must come before the query, which writes the updated list back.
         pageContext.sessionScope().set(this.keys[4], ListDeleteAt.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[4])), ListFind.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[4])), Caster.toString(pageContext.urlScope().get(KeyConstants._ID)), ","), ","));
         pageContext.write("\r\n\t");
         pageContext.outputStart();

         try {
            // cfquery runs as a pooled tag object: the body text written below becomes the SQL,
            // and the outer finally hands the tag back with reuse.
            Query query = (Query)((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/8.cfm:10");

            try {
               query.hasBody(true);
               query.setDatasource(pageContext.us().get(this.keys[5]));
               int actionBeforeBody = query.doStartTag();
               // 0 = skip body, 1 = include body, 2 = evaluate body again, 5 = skip page
               if(actionBeforeBody != Tag.SKIP_BODY) {
                  pageContext.initBody(query, actionBeforeBody);

                  try {
                     // Both statements share one body. The update halves resstart and resreq and
                     // stores the session list for the session USERID, then the delete drops the
                     // project_user row for that user and the url id.
                     do {
                        pageContext.write("update `user` set resstart=resstart/2,resreq=resreq/2,r_project='");
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[4])));
                        pageContext.write("' where id=");
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[6])));
                        pageContext.write(";\r\n\t delete from project_user where userid=");
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[6])));
                        pageContext.write(" and project=");
                        pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                     } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query.doCatch(t);
                  } finally {
                     // popBody is needed only when initBody pushed a buffered body, which is any
                     // start result other than EVAL_BODY_INCLUDE; popping in other cases would
                     // unbalance the body stack.
                     if(actionBeforeBody != Tag.EVAL_BODY_INCLUDE) {
                        pageContext.popBody();
                     }

                     query.doFinally();
                  }
               }

               // A SKIP_PAGE result from doEndTag stops the rest of the page by throwing a
               // page-scoped Abort.
               if(query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl) pageContext).reuse(query);
            }
         } finally {
            pageContext.outputEnd();
         }

         pageContext.write("\r\n\t");
         // The module has no body, so only doStartTag and doEndTag are called; its template path
         // is relative to this page, and it runs after the query above.
         Module module = (Module)((PageContextImpl) pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/8.cfm:12");

         try {
            module.hasBody(false);
            module.setDynamicAttribute(null, KeyConstants._template, "../../s_endturn_uc_col.cfm");
            module.doStartTag();
            if(module.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl) pageContext).reuse(module);
         }

         pageContext.write("\r\n\t");
         pageContext.outputStart();

         try {
            pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("langd401_" + Caster.toString(pageContext.us().get(this.keys[0]))))));
         } finally {
            pageContext.outputEnd();
         }

         pageContext.write("\r\n");
      } else {
         pageContext.write("\r\n\t");
         pageContext.outputStart();

         try {
            pageContext.write("<input type=button value=\" ");
            pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("langd73_" + Caster.toString(pageContext.us().get(this.keys[0]))))));
            pageContext.write(" \" onclick=\"document.location='");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
            pageContext.write("?");
            // Each url value goes through JSStringFormat and then HTMLEditFormat. The first
            // escapes it for the single-quoted script string, and the second escapes it for the
            // double-quoted onclick attribute that contains that script.
            pageContext.write(HTMLEditFormat.call(pageContext, JSStringFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[8])))));
            pageContext.write("f=");
            pageContext.write(HTMLEditFormat.call(pageContext, JSStringFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(KeyConstants._F)))));
            pageContext.write("&id=");
            pageContext.write(HTMLEditFormat.call(pageContext, JSStringFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(KeyConstants._ID)))));
            pageContext.write("&co=1'\";>");
         } finally {
            pageContext.outputEnd();
         }

         pageContext.write("\r\n");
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

   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("XW"), KeyImpl.intern("resid"), KeyImpl.intern("RESSTART"), KeyImpl.intern("RESREQ"), KeyImpl.intern("R_PROJECT"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL")};
   }
}
