/*
 * Renders one page for a colony view and, when asked, credits a colony and saves the change. Each
 * request sets BONUS to 2000. If url.CI names a colony in the comma list session.COL_L, the page
 * adds BONUS to that colony's session planet value and a multiple of it to session.POWER. It then
 * writes user, colony and project rows through one cfquery and prints a confirmation. Without
 * url.CI it prints a notice and a table of the session's colonies, each row linking back with ci.
 * Every lookup reads the keys array, which the constructor fills before call runs, and the session
 * variables named col_<id>_...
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The runtime builds it with its PageSource and calls call once per request; udfCall, threadCall
 * and udfDefaultValue have nothing to dispatch.
 */
public final class _20_cfm$cf extends lucee.runtime.PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Interned keys in this order: 0 BONUS, 1 COL_L, 2 CI, 3 POWER, 4 DS, 5 USERID, 6 SERVER, 7
     * XW, 8 RC, 9 SELECTSYSTEMTYPE, 10 FRF, 11 RANURL; call reads them only by position, so
     * reordering changes which variable each lookup hits.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public _20_cfm$cf(PageSource source) {
        // Must run before any call, because call indexes this.keys directly.
        this.initKeys();
        this.imports = new ImportDefintion[0];
        // An empty UDF table matches udfCall, which has no function to run.
        this.udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    /**
     * These getters return fixed values and hold no logic; nothing else in this class reads them.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584230509377L;
    }

    public final long getSourceLength() {
        return 4326L;
    }

    public final long getCompileTime() {
        return 1586423111340L;
    }

    public final int getHash() {
        return 1893424058;
    }

    public final Object call(final PageContext pc) throws Throwable {
        // BONUS is fixed here for every request; the credit, the confirmation and the notice all
        // read it back rather than a literal.
        pc.us().set(this.keys[0], Caster.toDouble(2000.0));
        pc.write("\r\n\r\n");
        pc.outputStart();
        try {
            // The application key is built from url.ID, so ID 7 reads application.en_project_7;
            // outputEnd sits in finally so it runs even when the lookup throws.
            pc.write("<b>"); pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_" + Caster.toString(pc.urlScope().get(KeyConstants._ID)))))); pc.write("</b><br><br>");
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n");
        // Tests only that url.CI exists; its value is checked against the colony list next.
        if (ParameterExists.call(pc, "url.CI")) {
            pc.write("\r\n\t");
            // ListFind gives the 1-based position of CI in session.COL_L, or 0 if absent: with
            // COL_L "12,45,7" and CI 45 it returns 2 and the credit runs, while CI 99 gives 0 and
            // the page prints nothing more.
            if (Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(this.keys[1])), Caster.toString(pc.urlScope().get(this.keys[2]))), 0.0) != 0) {
                pc.write("\r\n\t\t");
                if (1 != 0) {
                    // The variable name is built from CI, so Evaluate and setVariable both act on
                    // session.col_<CI>_planet; with CI 45 and a stored 500 it becomes 2500.
                    pc.setVariable("session.col_" + Caster.toString(pc.urlScope().get(this.keys[2])) + "_planet", Operator.plusRef(Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.urlScope().get(this.keys[2])) + "_planet" }), pc.us().get(this.keys[0])));
                    // POWER grows by BONUS times ConstantsDouble._50 before the query, so the
                    // UPDATE below stores the already increased value.
                    pc.sessionScope().set(this.keys[3], Operator.plusRef(pc.sessionScope().get(this.keys[3]), Operator.multiplyRef(ConstantsDouble._50, pc.us().get(this.keys[0]))));
                }
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    // The pooled cfquery tag follows the JSP tag order: attributes, doStartTag,
                    // body repeated while doAfterBody asks, doCatch and doFinally, doEndTag, then
                    // reuse returns it; the datasource is DS.
                    final Query query = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/20.cfm:22");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(this.keys[4]));
                        final int startResult = query.doStartTag();
                        if (startResult != Tag.SKIP_BODY) {
                            pc.initBody(query, startResult);
                            try {
                                do {
                                    // The body is three SQL statements: fixed text goes through
                                    // pc.write and session or url values through pc.writePSQ.
                                    pc.write("\r\n\t\tupdate`user`\r\n\t\t\tset power=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                    pc.write(",shipupdate=shipupdate+1\r\n\t\t\twhere id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                    pc.write(";\r\n\t\t\tupdate col");
                                    // The table name joins "col", the last character of USERID and
                                    // SERVER, so USERID 1234 with SERVER b targets col4b.
                                    pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[6])));
                                    pc.write("\r\n\t\t\t\tset planet=");
                                    // Read again after the credit above, so the stored planet
                                    // value includes the bonus.
                                    pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.urlScope().get(this.keys[2])) + "_planet" })));
                                    pc.write("\r\n\t\t\t\twhere id=");
                                    pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[2])));
                                    pc.write(";\r\n\t\t\t\tupdate project_user\r\n\t\t\t\t\tset finishflag=0,activate=");
                                    // activate becomes now plus the hours held in
                                    // application.project_<url.ID>_activate; a value of 24 gives
                                    // the same time tomorrow.
                                    pc.writePSQ(Caster.toString(DateAdd.call(pc, "h", Caster.toDoubleValue(pc.applicationScope().get(KeyImpl.init("project_" + Caster.toString(pc.urlScope().get(KeyConstants._ID)) + "_activate"))), Now.call(pc))));
                                    pc.write("\r\n\t\t\t\t\twhere id=");
                                    // The project_user row is picked by p.id through pc.us(), not
                                    // by url.ID.
                                    pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P), KeyConstants._ID)));
                                    pc.write(";\r\n\t\t\t\t\t");
                                }
                                while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable t) {
                                query.doCatch(t);
                            }
                            finally {
                                // Pairs with initBody: the body is popped only for start results
                                // other than EVAL_BODY_INCLUDE, keeping the output stack balanced.
                                if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        // SKIP_PAGE from the tag ends the rest of the page by throwing a
                        // page-scoped Abort.
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pc).reuse(query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    // The colony label is the type name from
                    // application.en_pop_planettype_<type>_name plus CI in base 36, upper-cased
                    // and cut to its last two characters: 1295 gives ZZ and 1296 ("100") gives 00.
                    // Texts come from keys suffixed with XW, and Trim strips the padding the
                    // number mask can leave.
                    pc.write("<br><b>"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.en_pop_planettype_" + Caster.toString(Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.urlScope().get(this.keys[2])) + "_type" })) + "_name" }))); pc.write(" "); pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.urlScope().get(this.keys[2])), 36.0)), 2.0)); pc.write(" "); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1018_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write("</b> "); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1019_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write(" "); pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[0]), "_,_,_,_,_,_"))); pc.write(" "); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1020_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write(" !</b><bR>"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd426_" + Caster.toString(pc.us().get(this.keys[7])) })));
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        else {
            // Runs only when url.CI is absent.
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                // The notice wraps the raw BONUS value between two XW-suffixed texts.
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd427_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write(" "); pc.write(Caster.toString(pc.us().get(this.keys[0]))); pc.write(" "); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd428_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write("<Br><br>");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\r\n\r\n\t");
            pc.outputStart();
            try {
                // cfparam SelectSystemType with default "0"
                Object value = VariableInterpreter.getVariableEL(pc, "SelectSystemType", NullSupportHelper.NULL(pc));
                boolean usedDefault = false;
                if (NullSupportHelper.NULL(pc) == value) {
                    final String defaultValue = "0";
                    if ("0" == null) {
                        throw new ExpressionException(new StringBuilder("The required parameter [").append("SelectSystemType").append("] was not provided.").toString());
                    }
                    value = defaultValue;
                    usedDefault = true;
                }
                ((PageContextImpl)pc).subparam("any", "SelectSystemType", value, Double.NaN, Double.NaN, null, -1, usedDefault);
                pc.write("\r\n<table width=90%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc181_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1018_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write("</td><td>"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1021_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write("</td><td>"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1022_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write("</td><td width=1%>"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1023_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write("</td><td width=1%>&nbsp;"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1024_" + Caster.toString(pc.us().get(this.keys[7])) }))); pc.write("&nbsp;</td></tr>\r\n");
                // RC numbers the rows and feeds their ids n_20<RC>; it restarts for each request.
                pc.us().set(this.keys[8], ConstantsDouble._0);
                pc.write("\r\n");
                // Empty items are dropped, so "3,,5," yields two entries and an empty list yields
                // none, leaving only the header row.
                final Array colonyIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[1])), ",");
                final int size = colonyIds.size();
                final VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
                // 1-based, matching the index getE expects.
                for (int i = 1; i <= size; ++i) {
                    // Each entry is stored in the variable id through the reference, and the row
                    // code reads it back as id from pc.us().
                    idRef.set(pc, colonyIds.getE(i));
                    // RC rises for every entry, including entries the filter below hides, so row
                    // ids follow position in the list.
                    pc.us().set(this.keys[8], Operator.plusRef(pc.us().get(this.keys[8]), ConstantsDouble._1));
                    pc.write("\r\n");
                    // SelectSystemType 0 lists every colony. 1 lists colonies whose id differs
                    // from url.CI, which is read with default "" because this branch runs only
                    // without url.CI.
                    if (Operator.compare(pc.us().get(this.keys[9]), 0.0) == 0 || (Operator.compare(pc.us().get(this.keys[9]), 1.0) == 0 && Operator.compare(pc.us().get(KeyConstants._ID), pc.urlScope().get(this.keys[2],"")) != 0)) {
                        // The row id feeds all three NLcso handlers; FRF, RANURL, url.F and url.ID
                        // go through attr, while the ci values are written as they are.
                        pc.write("\r\n<tr class=tb1 id=\"n_20"); pc.write(Caster.toString(pc.us().get(this.keys[8]))); pc.write("\" onmouseover=\"NLcso('n_20"); pc.write(Caster.toString(pc.us().get(this.keys[8]))); pc.write("');\" onmouseout=\"NLcso2('n_20"); pc.write(Caster.toString(pc.us().get(this.keys[8]))); pc.write("');\" onclick=\"NLcso3('n_20"); pc.write(Caster.toString(pc.us().get(this.keys[8]))); pc.write("'); location.href='"); pc.write(attr(pc.us().get(this.keys[10]))); pc.write("?"); pc.write(attr(pc.urlScope().get(this.keys[11]))); pc.write("f="); pc.write(attr(pc.urlScope().get(KeyConstants._F))); pc.write("&id="); pc.write(attr(pc.urlScope().get(KeyConstants._ID))); pc.write("&"); if (Operator.compare(pc.us().get(this.keys[9]), 0.0) == 0) {
                            // Type 0 links carry the colony as ci.
                            pc.write("ci="); pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        }
                        else {
                            // Type 1 links carry url.CI (here "") as ci and the colony as ci2.
                            pc.write("ci="); pc.write(Caster.toString(pc.urlScope().get(this.keys[2],""))); pc.write("&ci2="); pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        }
                        pc.write("';\"><td nowrap>&nbsp;<a href="); pc.write(attr(pc.us().get(this.keys[10]))); pc.write("?"); pc.write(attr(pc.urlScope().get(this.keys[11]))); pc.write("f="); pc.write(attr(pc.urlScope().get(KeyConstants._F))); pc.write("&id="); pc.write(attr(pc.urlScope().get(KeyConstants._ID))); pc.write("&"); if (Operator.compare(pc.us().get(this.keys[9]), 0.0) == 0) {
                            pc.write("ci="); pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        }
                        else {
                            pc.write("ci="); pc.write(Caster.toString(pc.urlScope().get(this.keys[2],""))); pc.write("&ci2="); pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        }
                        // The cells show the name and base-36 tag as in the confirmation, planet
                        // and pop through a ten-slot mask, the good's name found through
                        // col_<id>_goodid, and col_<id>_d_block as a percentage.
                        pc.write(">"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.en_pop_planettype_" + Caster.toString(Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type" })) + "_name" }))); pc.write(" "); pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(KeyConstants._ID)), 36.0)), 2.0)); pc.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;"); pc.write(NumberFormat.call(pc, Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_planet" }), "_,_,_,_,_,_,_,_,_,_")); pc.write("&nbsp;</td><td align=right nowrap>&nbsp;"); pc.write(NumberFormat.call(pc, Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_pop" }), "_,_,_,_,_,_,_,_,_,_")); pc.write("&nbsp;</td><td nowrap class=fs align=center nowrap>&nbsp;"); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.s_getvalue_good_" + Caster.toString(Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_goodid" })) + "_name" }))); pc.write("&nbsp;</td><td align=right nowrap>&nbsp;+ "); pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_d_block" }))); pc.write(" %&nbsp;</td></tr>\r\n");
                    }
                    pc.write("\r\n");
                }
                pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\r\n\r\n");
        }
        pc.write("\r\n");
        return null;
    }

    public final Object udfCall(final PageContext pc, final UDF udf, final int functionIndex) throws Throwable {
        // No UDFs are declared, so there is nothing to dispatch.
        return null;
    }

    public final void threadCall(PageContext pc, final int threadIndex) throws Throwable {
    }

    @Override
    public final Object udfDefaultValue(final PageContext pc, final int funcIndex, final int argIndex, final Object defaultValue) {
        // Returns the supplied default unchanged for every function and argument.
        return defaultValue;
    }

    /**
     * Makes a value fit a quoted HTML attribute inside a URL: ASCII letters, digits and the listed
     * punctuation pass through, & becomes &amp; and every other code point is percent-encoded as
     * UTF-8.
     */
    private static String attr(final Object value) throws PageException, UnsupportedEncodingException {
        final String s = Caster.toString(value);
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            final int cp = s.codePointAt(i);
            final String ch = new String(Character.toChars(cp));
            // The cp < 128 test limits letters and digits to ASCII; '%' passes through, so an
            // existing escape such as "a%20b" is kept as is.
            if (cp < 128 && (Character.isLetterOrDigit(cp) || "-_.~=/:?%,;+*!".indexOf(cp) >= 0)) {
                sb.append(ch);
            }
            else if (cp == '&') {
                // "a=1&b=2" becomes "a=1&amp;b=2", so the ampersand survives HTML parsing.
                sb.append("&amp;");
            }
            else {
                // URLEncoder gives "+" for a space, "%3C" for '<', "%27" for a single quote and
                // "%C3%A9" for é.
                sb.append(URLEncoder.encode(ch, "UTF-8"));
            }
            // Moves on by the character count of the code point, 2 for a surrogate pair, so a
            // supplementary character is encoded whole.
            i += ch.length();
        }
        return sb.toString();
    }

    private final void initKeys() {
        // The order must match the indexes used in call, as listed on the field.
        this.keys = new Collection.Key[] { KeyImpl.intern("BONUS"), KeyImpl.intern("COL_L"), KeyImpl.intern("CI"), KeyImpl.intern("POWER"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("SERVER"), KeyImpl.intern("XW"), KeyImpl.intern("RC"), KeyImpl.intern("SELECTSYSTEMTYPE"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL") };
    }
}
