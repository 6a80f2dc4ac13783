/*
 * Renders an administrator options menu as HTML, but first passes two gates: it writes a message
 * and aborts when the IHASRUNFLAG variable does not exist, and it aborts without output when the
 * session ADMINFLAG is below 5. call then builds a table whose rows depend on the session GAME
 * value and on whether ADMINFLAG reaches 9. A counter named RC numbers the rows so that each row's
 * element id differs. The URL value RANURL goes into every row's links through two private
 * encoders, one for HTML attributes and one for JavaScript strings inside event attributes. The
 * constructor must fill the key table before call runs, since every scope lookup in call indexes
 * it.
 */
package prilenex;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * The page declares no functions or threads, so the UDF and thread hooks below do nothing and all
 * the work happens in call.
 */
public final class f_admin_content_cfm$cf extends lucee.runtime.PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Interned lookup keys, read by position: 0 is ADMINFLAG, 1 is RC, 2 is GAME and 3 is RANURL.
     * Reordering the array in initKeys changes which value every lookup in call reads.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so keys is filled before any other use. udfs is empty because the page
     * defines no functions.
     */
    public f_admin_content_cfm$cf(PageSource ps) {
        this.initKeys();
        this.imports = new ImportDefintion[]{};
        this.udfs = new UDFProperties[]{};
        this.setPageSource(ps);
    }

    /**
     * These metadata getters return constants; nothing at run time changes them.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Returns a new empty array on each call instead of the imports field.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[]{};
    }

    public final long getSourceLastModified() {
        return 1584228731166L;
    }

    public final long getSourceLength() {
        return 6449L;
    }

    public final long getCompileTime() {
        return 1587179479718L;
    }

    public final int getHash() {
        return 131670264;
    }

    /**
     * Runs both access gates, then writes the menu and returns null. Output written inside
     * outputStart and outputEnd is wrapped in a finally block, so the two calls stay paired even
     * when a write throws.
     */
    public final Object call(PageContext context) throws Throwable {
        // Refuse requests that did not come through the page that sets IHASRUNFLAG
        if (Operator.compare(ParameterExists.call(context, "IHASRUNFLAG"), "NO") == 0) {
            context.outputStart();

            try {
                context.write("Direct access violation");
            } finally {
                context.outputEnd();
            }

            // The abort tag is borrowed from the page context. The finally block hands it back
            // through reuse even when the abort exception below is thrown.
            Abort abort = (Abort)((PageContextImpl)context).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_content.cfm:1");

            try {
                abort.doStartTag();
                // The page-scope Abort exception is thrown only when doEndTag returns SKIP_PAGE,
                // and that exception ends the request. With any other return value, execution
                // falls through to the level check.
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)context).reuse(abort);
            }
        }

        // Admin level 5 is the minimum for this page
        if (Operator.compare(context.sessionScope().get(this.keys[0]), 5.0D) < 0) {
            Abort levelAbort = (Abort)((PageContextImpl)context).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_content.cfm:1");

            try {
                levelAbort.doStartTag();
                if (levelAbort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)context).reuse(levelAbort);
            }
        }

        context.write("\r\n\r\n");
        context.outputStart();

        try {
            context.write("\r\n<b>ADMINISTRATOR OPTIONS</b><br>&nbsp;<Br>\r\n\r\n<table cellpaccing=2 class=bodybox>\r\n<tr><Td><font class=table_row0> &nbsp; Warning!:-</font><br> &nbsp; Wary of using pages with high processing requirements &nbsp; </td></tr>\r\n</table>\r\n\r\n&nbsp;<br>\r\n<br>\r\n");
            // RC restarts at 0 on every request. Each row adds 1 to it before the row is written,
            // so the first row gets 1.
            context.us().set(this.keys[1], ConstantsDouble._0);
            context.write("\r\n<table cellspacing=1 cellpadding=1 border=0  class=table_back width=70%>\r\n<Tr class=table_row0 align=center><Td>Feature</td><td width=1% nowrap>&nbsp;Access Level&nbsp;</td><td width=1% nowrap>&nbsp;Processing Level&nbsp;</td></tr>\r\n<tr class=table_row1><td colspan=9><img src=i/sp_.gif height=25></td></tr>\r\n<tr class=table_row1 align=center><td colspan=9><b>Administration Related Contents</b></td></tr>\r\n\r\n");
            // The first block of rows appears only when either ct test of the session GAME value
            // against UC or GC passes. ADMINFLAG does not affect this block.
            if (Operator.ct(context.sessionScope().get(this.keys[2]), "UC") || Operator.ct(context.sessionScope().get(this.keys[2]), "GC")) {
                context.write("\r\n");
                // Worked example: RC goes from 0 to 1, Caster.toString renders it as 1, and the
                // row id becomes n_201. The same text is passed to the mouseover and mouseout
                // handlers.
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                // RANURL is placed in front of f= inside a single-quoted JavaScript string within
                // the onclick attribute, so it goes through the JavaScript encoder rather than the
                // HTML one.
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_hc';\"><td><a href=\"i.cfm?");
                // The same RANURL value in an href is a plain HTML attribute, so it gets entity
                // encoding instead.
                context.write(encodeForHtmlAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_hc\">Help Centre Access</td><td>1</td><td>None</td></tr>\r\n");
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_ship_detail';\" ><td><a href=\"i.cfm?");
                context.write(encodeForHtmlAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_ship_detail\">Ship Management</a><br><font color=gray class=smallfont>Any updates requires<br>Memory Clear & Soft Refresh</td><td>5</td><td>None</td></tr>\r\n");
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                // This link's href is the bare ?f=admin_race without RANURL, while its onclick
                // still includes RANURL. The access level column here, 9001, is only printed text;
                // this page checks no level per row.
                context.write("f=admin_race';\" ><td><a href=\"?f=admin_race\">Race Management</a><br><font color=gray class=smallfont>Any updates requires<br>Memory Clear & Soft Refresh</td><td>9001</td><td>None</td></tr>\r\n");
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_planettype';\" ><td><a href=\"?f=admin_planettype\">Planet Type Management</a><br><font color=gray class=smallfont>Any updates requires<br>Memory Clear & Soft Refresh</td><td>9001</td><td>None</td></tr>\r\n");
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_restree';\"><td><a href=\"i.cfm?");
                context.write(encodeForHtmlAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_restree\">Restree</td><td>5</td><td>None</td></tr>\r\n");
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_project';\"><td><a href=\"i.cfm?");
                context.write(encodeForHtmlAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_project\">Project</td><td>6</td><td>None</td></tr>\r\n");
            }

            context.write("\r\n\r\n");
            // The second block needs ADMINFLAG of 9 or more. RC carries on from the first block,
            // so ids stay distinct: with both blocks shown, the artifact row is n_207; with only
            // this block, it is n_201.
            if (Operator.compare(context.sessionScope().get(this.keys[0]), 9.0D) >= 0) {
                context.write("\r\n");
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_artifact';\"><td><a href=\"i.cfm?");
                context.write(encodeForHtmlAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_artifact\">Artifact Management</a><br><font color=gray class=smallfont>Any updates requires<br>Memory Clear & Soft Refresh</td><td>9</td><td>None</td></tr>\r\n");
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<Tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_chat_new';\"><td><a href=\"i.cfm?");
                context.write(encodeForHtmlAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_chat_new\">Chat(New)</td><td>9</td><td>None</td></tr>\r\n  \r\n");
                context.us().set(this.keys[1], Operator.plusRef(context.us().get(this.keys[1]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 align=center id=\"n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(this.keys[1])));
                context.write("');\" onclick=\"location.href='i.cfm?");
                context.write(encodeForJsInAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_event';\"><td><a href=\"i.cfm?");
                context.write(encodeForHtmlAttribute(Caster.toString(context.urlScope().get(this.keys[3]))));
                context.write("f=admin_event\">Event Public</td><td>9</td><td>None</td></tr>\r\n<tr class=table_row1><td colspan=9><img src=i/sp_.gif height=25></td></tr>\r\n");
            }

            // Closes the table opened above along with further table, row and cell tags. Changes
            // to the surrounding layout must keep these closing tags balanced.
            context.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n<br>\r\n");
        } finally {
            // Runs even if any write or scope lookup in the block throws.
            context.outputEnd();
        }

        context.write("\r\n");
        return null;
    }

    /**
     * There are no functions to dispatch to, so any index returns null.
     */
    public final Object udfCall(PageContext context, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    /**
     * There are no thread bodies, so this does nothing for any index.
     */
    public final void threadCall(PageContext context, int threadIndex) throws Throwable {
    }

    /**
     * Returns the caller's default unchanged, since no argument defaults are defined.
     */
    public final Object udfDefaultValue(PageContext context, int udfIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private final void initKeys() {
        // The array order fixes the indexes used throughout call, so new keys must be appended at
        // the end.
        this.keys = new Collection.Key[]{KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("RC"), KeyImpl.intern("GAME"), KeyImpl.intern("RANURL")};
    }

    // Request values written into an HTML attribute
    private static String encodeForHtmlAttribute(String value) {
        // A null input comes back as null and is not turned into an empty string.
        if (value == null) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Only these five characters change; for example, a"b<c becomes a&quot;b&lt;c. Every
            // other character, including non-ASCII ones, is copied as is.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    // Request values written into a quoted JavaScript string inside an HTML event attribute
    private static String encodeForJsInAttribute(String value) {
        // Passes null through unchanged, like the HTML encoder.
        if (value == null) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Only ASCII letters and digits are kept. The c < 128 bound excludes non-ASCII
            // letters, which isLetterOrDigit would otherwise accept.
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04X", (int) c));
            }
        }
        return sb.toString();
    }
}
