/*
 * Applies a bonus of 2 tied to the project id given in the URL, in two steps. `call` sets BONUS to
 * "2", then writes the project name and localized texts that quote "+2%". If the URL has a CO
 * parameter, it runs one cfquery with three UPDATE statements on the DS datasource, then the
 * s_endturn_uc_col.cfm module, then a closing message. Without CO it writes only a button that
 * reloads the page with co=1 appended. So the first request shows the offer and the next one
 * commits it. Each tag object is borrowed with `use` and returned with `reuse` in a `finally`
 * block.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _12_cfm$cf extends PageImpl {

    private Collection.Key[] keys;
    private CIPage[] subs;
    private final ImportDefintion[] imports = new ImportDefintion[] {};

    public _12_cfm$cf(PageSource source) {
        this.initKeys();
        this.udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    @Override
    public long getVersion() {
        return -3667992527742311643L;
    }

    @Override
    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    @Override
    public long getSourceLastModified() {
        return 1584230519281L;
    }

    @Override
    public long getSourceLength() {
        return 1587L;
    }

    @Override
    public long getCompileTime() {
        return 1586475974838L;
    }

    @Override
    public int getHash() {
        return 1573452152;
    }

    public Object call(PageContext context) throws Throwable {
        // BONUS must be set before any output because the displayed "+2%" figures and the SQL
        // values below both read it back through `us()`.
        context.us().set(this.keys[0],"2");
        context.write("\r\n");
        context.outputStart();
        try {
            context.write("<b>");

            context.write(Caster.toString(context.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(context.urlScope().get(KeyConstants._ID))))));
            context.write("</b><br><br>\r\n");

            // Texts are looked up by evaluating names such as `application.langd408_` plus the XW
            // value, for example `application.langd408_fr` when XW is "fr".
            context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd408_"+Caster.toString(context.us().get(this.keys[1])))})));

            context.write(" +");
            context.write(Caster.toString((context.us().get(this.keys[0]))));

            context.write("%. ");
            context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd409_"+Caster.toString(context.us().get(this.keys[1])))})));

            context.write(" +");
            context.write(Caster.toString((context.us().get(this.keys[0]))));

            context.write("% ");
            context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd410_"+Caster.toString(context.us().get(this.keys[1])))})));

            context.write("<br><br>");
        }
        finally {
            context.outputEnd();
        }
        context.write("\r\n");
        context.write("\r\n");
        // Presence alone selects this branch, so `?co=` with no value counts too. The lower-case
        // "co" written by the button still matches because scope keys are case-insensitive.
        if (ParameterExists.call(context, "url.CO")) {
            context.write("\r\n\t");
            context.outputStart();
            try {
                // The Query tag object comes from the page context's pool and goes back through
                // `reuse` in the `finally` block below, so it must not be kept afterwards.
                Query query=(Query) ((PageContextImpl)context).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/12.cfm:6");

                try {
                    query.hasBody(true);
                    query.setDatasource(context.us().get(this.keys[2]));
                    // Any result other than `SKIP_BODY` makes `initBody` redirect output, so the
                    // SQL written below becomes the query text instead of page output.
                    int doStartTag=query.doStartTag();
                    if(doStartTag!=Tag.SKIP_BODY){
                        context.initBody(query,doStartTag);
                        try {
                            // The three statements are written in one body: count a ship update
                            // for the user, raise the rating in the per-user col table, and reset
                            // the project_user row.
                            do {
                                context.write("\r\n\t\tupdate `user` set shipupdate=shipupdate+1 where id=");
                                // `write` supplies the fixed SQL, and `writePSQ` supplies each
                                // run-time value.
                                context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[3])));
                                // the table name is built from the last digit of the user id and the server
                                context.write(";\r\n\t\tupdate col");
                                // The suffix joins the last character of USERID with SERVER. For
                                // example, USERID 905 and SERVER "a" target table `col5a`.
                                context.writePSQ(Right.call(context, Caster.toString(context.sessionScope().get(this.keys[3])), 1.0D));
                                context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[4])));
                                context.write(" set d_rating=");
                                // Because of `d_rating < BONUS`, the rating never drops: a row at
                                // 1 becomes 2, and a row already at 2 or above stays as it is.
                                context.writePSQ(Caster.toString((context.us().get(this.keys[0]))));
                                context.write(" where userid=");
                                context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[3])));
                                context.write(" and d_rating<");
                                context.writePSQ(Caster.toString((context.us().get(this.keys[0]))));
                                context.write(";\r\n\t\tupdate project_user set finishflag=0,activate=");
                                // The new `activate` time is `Now` plus the hours held in
                                // `application.project_<id>_activate`. For example, url id 3 with
                                // a stored 12 gives twelve hours from now.
                                context.writePSQ(Caster.toString( DateAdd.call(context, "h", Caster.toDoubleValue(context.applicationScope().get(KeyImpl.init("project_"+Caster.toString(context.urlScope().get(KeyConstants._ID))+"_activate"))), Now.call(context))));
                                context.write(" where id=");
                                // The project_user row is chosen by the ID field of the collection
                                // that `getCollection` finds under P.
                                context.writePSQ(Caster.toString(context.get( context.us().getCollection(KeyConstants._P),KeyConstants._ID )));
                                context.write(";\r\n\t");
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch (Throwable t){
                            // A throwable raised while the body is written goes to
                            // `query.doCatch`, and the cleanup in `finally` still follows.
                            query.doCatch(t);
                        }
                        finally {
                            // With `EVAL_BODY_INCLUDE`, `initBody` pushed no body buffer, so
                            // `popBody` runs only for the other start results to keep the body
                            // stack balanced.
                            if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
                                context.popBody();
                            query.doFinally();
                        }
                    }
                    // A `SKIP_PAGE` result ends the page through a page-scoped `Abort` thrown
                    // here.
                    if(query.doEndTag()==Tag.SKIP_PAGE)
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
                finally {
                    ((PageContextImpl)context).reuse(query);
                }
            }
            finally {
                context.outputEnd();
            }
            context.write("\r\n\t");
            // The module runs only after the query tag has completed, and the template path is
            // relative to this page.
            Module module=(Module) ((PageContextImpl)context).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/12.cfm:11");

            try {
                module.hasBody(false);
                module.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col.cfm");
                module.doStartTag();
                if(module.doEndTag()==Tag.SKIP_PAGE)
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
                ((PageContextImpl)context).reuse(module);
            }
            context.write("\r\n\t");
            context.outputStart();
            try {
                // The closing text reports the applied bonus as "+2%" between two localized
                // strings chosen by the XW suffix.
                context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd411_"+Caster.toString(context.us().get(this.keys[1])))})));

                context.write(" +");
                context.write(Caster.toString((context.us().get(this.keys[0]))));

                context.write("% ");
                context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd412_"+Caster.toString(context.us().get(this.keys[1])))})));

            }
            finally {
                context.outputEnd();
            }
            context.write("\r\n");
        } else {
            context.write("\r\n\t");
            context.outputStart();
            try {
                context.write("<input type=button value=\" ");

                context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd413_"+Caster.toString(context.us().get(this.keys[1])))})));

                context.write(" \" onclick=\"document.location='");

                // Each value here lands in a JavaScript string inside a double-quoted onclick
                // attribute, so it passes through `attrJs` first.
                context.write(attrJs(context, context.us().get(this.keys[5])));
                context.write("?");

                context.write(attrJs(context, context.urlScope().get(this.keys[6])));
                context.write("f=");

                context.write(attrJs(context, context.urlScope().get(KeyConstants._F)));
                context.write("&id=");

                context.write(attrJs(context, context.urlScope().get(KeyConstants._ID)));
                // The added co=1 sends the next request into the update branch above.
                context.write("&co=1'\";>");

            }
            finally {
                context.outputEnd();
            }
            context.write("\r\n");
        }
        context.write("\r\n");
        return null;
    }

    @Override
    public Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
        return null;
    }

    @Override
    public void threadCall(PageContext context, int index) throws Throwable {
    }

    public Object udfDefaultValue(PageContext context, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Escapes for JavaScript first, so the value stays inside the string literal. It then escapes
     * for HTML, because the browser decodes the attribute before it runs the script.
     */
    private static String attrJs(PageContext context, Object value) throws PageException {
        return HTMLEditFormat.call(context, JSStringFormat.call(context, Caster.toString(value)));
    }

    private void initKeys() {
        // Index order is fixed by `call`: 0 BONUS, 1 XW, 2 DS, 3 USERID, 4 SERVER, 5 FRF, 6
        // RANURL. Changing the order silently swaps the variables that are read.
        this.keys = new Collection.Key[] {KeyImpl.intern("BONUS"),KeyImpl.intern("XW"),KeyImpl.intern("DS"),KeyImpl.intern("USERID"),KeyImpl.intern("SERVER"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL")};
    }
}
