/*
 * Renders a project bonus page and, when url.CO is present, writes that bonus to the database.
 * call sets BONUS to "4", prints the project name and three localized phrases with "+4%", then
 * branches. With CO it runs an update query of three statements, runs an end-turn module and
 * prints two closing phrases. Without CO it prints a button linking back with the same url values
 * plus co=1, so the next request takes the update branch. Every scope lookup uses the interned
 * keys made in the constructor.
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

public final class _14_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Keys are indexed by position: 0 BONUS, 1 XW, 2 DS, 3 USERID, 4 SERVER, 5 FRF, 6 RANURL.
     * Changing the order in initKeys changes what every keys[n] in call reads.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public _14_cfm$cf(PageSource source) {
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
        return 1584230516805L;
    }

    public final long getSourceLength() {
        return 1578L;
    }

    public final long getCompileTime() {
        return 1586533117705L;
    }

    public final int getHash() {
        return -1598809709;
    }

    public final Object call(PageContext pc) throws Throwable {
        // BONUS holds the string "4", and each read prints it unchanged, so the page shows "+4%".
        pc.us().set(this.keys[0], "4");
        pc.write("\r\n");
        // Placing outputEnd in finally keeps each outputStart balanced if an expression in the
        // block throws.
        pc.outputStart();

        try {
            pc.write("<b>");
            pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_" + Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
            pc.write("</b><br><br>\r\n");
            // The variable name is chosen at run time. With XW equal to 2, Evaluate reads
            // application.langd408_2, so every phrase needs one application entry per XW value.
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd408_" + Caster.toString(pc.us().get(this.keys[1]))})));
            pc.write(" +");
            pc.write(Caster.toString(pc.us().get(this.keys[0])));
            pc.write("%. ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd409_" + Caster.toString(pc.us().get(this.keys[1]))})));
            pc.write(" +");
            pc.write(Caster.toString(pc.us().get(this.keys[0])));
            pc.write("% ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd410_" + Caster.toString(pc.us().get(this.keys[1]))})));
            pc.write("<br><br>");
        } finally {
            pc.outputEnd();
        }

        pc.write("\r\n\r\n");
        // The else-branch button appends co=1, and url names match without regard to case, so that
        // link makes this check pass.
        if(ParameterExists.call(pc, "url.CO")) {
            pc.write("\r\n\t");
            pc.outputStart();

            try {
                // The query tag comes from the context's tag pool, and the finally block returns
                // it with reuse whether or not the query succeeds.
                Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/14.cfm:6");

                try {
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(this.keys[2]));
                    int startTag = query.doStartTag();
                    if(startTag != Tag.SKIP_BODY) {
                        pc.initBody(query, startTag);

                        try {
                            // body is re-evaluated while the tag asks for it again (2)
                            do {
                                pc.write("update `user` set shipupdate=shipupdate+1 where id=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                pc.write(";\r\n\tupdate col");
                                // The table name is built from the last character of session
                                // USERID plus session SERVER. For example, USERID 1234 with SERVER
                                // b yields col4b.
                                pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[3])), 1.0));
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                                pc.write(" set d_rating=");
                                // Because of the d_rating< condition below, a stored rating
                                // already at 4 or above is left untouched.
                                pc.writePSQ(Caster.toString(pc.us().get(this.keys[0])));
                                pc.write(" where userid=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                pc.write(" and d_rating<");
                                pc.writePSQ(Caster.toString(pc.us().get(this.keys[0])));
                                pc.write(";\r\n\t\tupdate project_user set finishflag=0,activate=");
                                // activate is set to now plus N hours, N being
                                // application.project_<url.id>_activate as a number. For example,
                                // N = 12 puts it half a day ahead.
                                pc.writePSQ(Caster.toString(DateAdd.call(pc, "h", Caster.toDoubleValue(pc.applicationScope().get(KeyImpl.init("project_" + Caster.toString(pc.urlScope().get(KeyConstants._ID)) + "_activate"))), Now.call(pc))));
                                pc.write(" where id=");
                                // The project_user row is picked by the ID field of P, not by
                                // url.id.
                                pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P), KeyConstants._ID)));
                            } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            query.doCatch(t);
                        } finally {
                            // Only a body that is not included directly had a buffer pushed by
                            // initBody, so only that case pops one.
                            if(startTag != Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                            }
                            query.doFinally();
                        }
                    }

                    // 5 = skip the rest of the page
                    if(query.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(query);
                }
            } finally {
                pc.outputEnd();
            }

            pc.write("\r\n\t");
            // The end-turn template runs as a bodiless custom tag, after the query above has
            // completed.
            Module module = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/14.cfm:9");

            try {
                module.hasBody(false);
                module.setDynamicAttribute(null, KeyConstants._template, "../../s_endturn_uc_col.cfm");
                module.doStartTag();
                if(module.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc).reuse(module);
            }

            pc.write("\r\n\t");
            pc.outputStart();

            try {
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd411_" + Caster.toString(pc.us().get(this.keys[1]))})));
                pc.write(" +");
                pc.write(Caster.toString(pc.us().get(this.keys[0])));
                pc.write("% ");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd412_" + Caster.toString(pc.us().get(this.keys[1]))})));
            } finally {
                pc.outputEnd();
            }

            pc.write("\r\n");
        } else {
            pc.write("\r\n\t");
            pc.outputStart();

            try {
                // The spaces inside the quotes pad the label taken from phrase 413 on each side.
                pc.write("<input type=button value=\" ");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd413_" + Caster.toString(pc.us().get(this.keys[1]))})));
                pc.write(" \" onclick=\"document.location='");
                // The link lives in a JavaScript string inside an HTML attribute. jsAttr escapes
                // for JavaScript first and HTML second, because the browser removes the HTML layer
                // before the script sees the text.
                pc.write(jsAttr(pc, pc.us().get(this.keys[5])));
                pc.write("?");
                // Nothing separates RANURL from the "f=" that follows. It must end in a separator,
                // or be empty, for f to parse as its own parameter.
                pc.write(jsAttr(pc, pc.urlScope().get(this.keys[6])));
                pc.write("f=");
                pc.write(jsAttr(pc, pc.urlScope().get(KeyConstants._F)));
                pc.write("&id=");
                pc.write(jsAttr(pc, pc.urlScope().get(KeyConstants._ID)));
                // co=1 is what puts the next request on the update branch.
                pc.write("&co=1'\";>");
            } finally {
                pc.outputEnd();
            }

            pc.write("\r\n");
        }

        pc.write("\r\n");
        return null;
    }

    private static String jsAttr(PageContext pc, Object value) throws PageException {
        // The value is cast to a string before escaping, so non-string simple values are accepted.
        return HTMLEditFormat.call(pc, JSStringFormat.call(pc, Caster.toString(value)));
    }

    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    /**
     * No functions are declared on this page, so the given default is returned as is.
     */
    public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private final void initKeys() {
        this.keys = new Collection.Key[]{KeyImpl.intern("BONUS"), KeyImpl.intern("XW"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("SERVER"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL")};
    }
}
