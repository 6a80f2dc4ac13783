/*
 * Renders one page of colony and planet text, with all wording looked up in application variables
 * named after a language code held in the variable XW. It starts with a bold project heading. When
 * url.CI is present and appears in the session list COL_L, it works out free planet space and an
 * upgrade cost for that colony, then shows a message, a summary table with an upgrade button, or,
 * when url.CO is also present, writes the upgrade to the database and runs two modules. Without
 * url.CI it lists every colony id in COL_L as a table of clickable rows.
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
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Page class whose call method produces the whole response; no user-defined functions or threads
 * are declared, so the udf and thread hooks below do nothing.
 */
public final class _6_cfm$cf extends PageImpl {
    /**
     * Set to an empty array in the constructor; getImportDefintions builds its own empty array
     * rather than returning this one.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned variable names, filled by initKeys and indexed by position in call (for example
     * keys[2] is CI and keys[15] is SELECTSYSTEMTYPE), so the order in initKeys must not change.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * Runs initKeys first so the keys array exists before call can be invoked, then registers no
     * imports and no functions.
     */
    public _6_cfm$cf(PageSource p) {
        initKeys();
        imports = new ImportDefintion[0];
        // Empty, which matches udfCall, udfDefaultValue and threadCall having nothing to dispatch
        // to.
        udfs = new UDFProperties[0];
        setPageSource(p);
    }

    /**
     * The version, source length, modification time, compile time and hash below are fixed
     * literals describing the source this page came from, not values computed at run time.
     */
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
        return 1584230459920L;
    }

    @Override
    public long getSourceLength() {
        return 7094L;
    }

    @Override
    public long getCompileTime() {
        return 1586422159225L;
    }

    @Override
    public int getHash() {
        return 1658902579;
    }

    
    @Override
    public Object call(PageContext pc) throws Throwable {
        // Each outputStart is paired with an outputEnd in a finally block, so output mode is
        // closed even when a lookup inside throws.
        pc.outputStart();
        try {
            // Builds the key en_project_ plus url.id, for example url.id 7 reads application key
            // en_project_7, and prints it in bold.
            pc.write("<b>");
            // direct scope lookup, so url.id is never evaluated as an expression
            pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init(Caster.toString("en_project_").concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
            pc.write("</b><br><br>");
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n");
        // Picks between the single-colony view (url.CI given) and the colony list in the else
        // branch further down.
        if((Caster.toBooleanValue(ParameterExists.call(pc,Caster.toString("url.CI"))))) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("\r\n");
                // Evaluate resolves the built name as a variable path, for example XW "en" reads
                // application.langd378_en; every language text on this page follows that pattern.
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd378_").concat(Caster.toString(pc.us().get(keys[0])))})));
                pc.write("<br><br>\r\n\t");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t");
            // ListFind returns the 1-based position of url.CI in the comma list session.COL_L, or
            // 0 when absent, so any non-zero result means the colony is in the session list.
            if((Caster.toBooleanValue((Caster.toDoubleValue(Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[1])),Caster.toString(pc.urlScope().get(keys[2]))),0D))!=0D?Boolean.TRUE:Boolean.FALSE)))) {
                pc.write("\r\n\t\t");
                if(true) {
                    // Session values are stored per colony under names of the form
                    // col_<ci>_<field>, so url.CI 12 reads session.col_12_type here.
                    pc.us().set(KeyConstants._TYPE,Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_type"))}));
                    // USEDPLANET is the sum of the five session fields housing, commercial,
                    // industry, agriculture and mining for this colony, for example
                    // 3000+2000+4000+2000+1000 = 12000.
                    pc.us().set(keys[3],Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_housing"))}),Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_commercial"))})),Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_industry"))})),Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_agriculture"))})),Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_mining"))})));
                    // FREEPLANET is the colony planet value minus USEDPLANET, for example 50000 -
                    // 12000 = 38000.
                    pc.us().set(keys[4],Operator.minusRef(Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_planet"))}),pc.us().get(keys[3])));
                }
                pc.write("\r\n\r\n\t\t");
                if((Caster.toBooleanValue(IsNumeric.call(pc,Evaluate.call(pc,new Object[]{Caster.toString("application.planettype_").concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat(Caster.toString("_lvl"))}))))) {
                    pc.write("\r\n\t\t\t");
                    // UPGRADECOST = 10000 + (level - 1) * 10000, for example level 3 gives 10000 +
                    // 2 * 10000 = 30000.
                    pc.us().set(keys[5],Operator.plusRef(Caster.toDouble(10000D),Operator.multiplyRef(Operator.minusRef(Evaluate.call(pc,new Object[]{Caster.toString("application.planettype_").concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat(Caster.toString("_lvl"))}),ConstantsDouble._1),Caster.toDouble(10000D))));
                    pc.write("\r\n\t\t\t");
                    // PLANETLEFT is what would remain after paying the cost, for example 50000 -
                    // 30000 = 20000.
                    pc.us().set(keys[6],Operator.minusRef(Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_planet"))}),pc.us().get(keys[5])));
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t\t");
                if((Caster.toBooleanValue((Caster.toDoubleValue(Operator.compare(ParameterExists.call(pc,Caster.toString("UPGRADECOST")),"NO"))!=0D?Boolean.FALSE:Boolean.TRUE)))) {
                    pc.write("\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd379_").concat(Caster.toString(pc.us().get(keys[0])))})));
                    }
                    finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t");
                }
                else {
                    pc.write("\r\n\t\t\t");
                    // url.CO marks the confirmation request sent by the button built further down,
                    // and only then is the upgrade carried out.
                    if((Caster.toBooleanValue(ParameterExists.call(pc,Caster.toString("url.CO"))))) {
                        pc.write("\r\n\t\t\t\t");
                        // Checks are made in order: PLANETLEFT below 100 gives langd380, else
                        // FREEPLANET below UPGRADECOST gives langd381, else the upgrade runs. With
                        // planet 50000, cost 30000 and free 38000, both checks pass and the query
                        // runs.
                        if((Caster.toBooleanValue((Caster.toDoubleValue(Operator.compare(pc.us().get(keys[6]),Caster.toDouble(100D)))>=0D?Boolean.FALSE:Boolean.TRUE)))) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd380_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t");
                        }
                        else if((Caster.toBooleanValue((Caster.toDoubleValue(Operator.compare(pc.us().get(keys[4]),pc.us().get(keys[5])))>=0D?Boolean.FALSE:Boolean.TRUE)))) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd381_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t");
                        }
                        else {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                // Obtains a pooled cfquery tag instance, which must be handed back
                                // through reuse in the finally below whatever happens.
                                Query query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/6.cfm:27");
                                try {
                                    query.hasBody(true);
                                    // The datasource name comes from the variable DS, which must
                                    // already be defined when this page runs.
                                    query.setDatasource(pc.us().get(keys[7]));
                                    int doStartTag=query.doStartTag();
                                    // 0 = skip body
                                    if(doStartTag!=Tag.SKIP_BODY) {
                                        // The body text written in the loop becomes the SQL of the
                                        // query, so every write up to doAfterBody is statement
                                        // text.
                                        pc.initBody(query, doStartTag);
                                        try {
                                            while(true) {
                                                pc.write("\r\n\t\t\t\t\tupdate `user`\r\n\t\t\t\t\tset planetcount=");
                                                // Session values are placed into the SQL through
                                                // writePSQ, which is how this page writes every
                                                // dynamic value inside the query body.
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                                                pc.write(",\r\n\t\t\t\t\tpower=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
                                                pc.write(",shipupdate=shipupdate+1\r\n\t\t\t\t\twhere id=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[10])));
                                                pc.write(";\r\n\t\t\t\t\tupdate col");
                                                // The second table name is col plus the last
                                                // character of session.USERID plus session.SERVER,
                                                // for example USERID 1234 and SERVER "a" give table
                                                // col4a.
                                                pc.writePSQ(Caster.toString(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[10])),1D)));
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
                                                pc.write("\r\n\t\t\t\t\t\tset planet=");
                                                // The inner Evaluate yields the planet value and the
                                                // outer one evaluates the text "<planet>-<cost>" as
                                                // arithmetic, for example "50000-30000" gives 20000.
                                                pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_planet"))})).concat(Caster.toString("-")).concat(Caster.toString(pc.us().get(keys[5])))})));
                                                pc.write(",type=type+1,d_block=");
                                                // Evaluate on "<type>+1" gives the next type number,
                                                // for example type 2 reads
                                                // application.planettype_3_d_block.
                                                pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.planettype_").concat(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(pc.us().get(KeyConstants._TYPE)).concat(Caster.toString("+1"))}))).concat(Caster.toString("_d_block"))})));
                                                pc.write("\r\n\t\t\t\t\t\twhere id=");
                                                // The colony row is chosen by url.CI, the same value
                                                // used for every session.col_ lookup above.
                                                pc.writePSQ(Caster.toString(pc.urlScope().get(keys[2])));
                                                pc.write("\r\n\t\t\t\t\t");
                                                // 2 = evaluate body again
                                                if(!(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN)) break;
                                            }
                                        }
                                        catch(Throwable t){
                                            // Hands any error from building the body to the tag,
                                            // which decides whether it is rethrown.
                                            query.doCatch(t);
                                        }
                                        finally {
                                            // 1 = body included without a body buffer
                                            if(doStartTag!=Tag.EVAL_BODY_INCLUDE){
                                                pc.popBody();
                                            }
                                            // doFinally runs after the body buffer is popped,
                                            // keeping the tag lifecycle order start, body, catch,
                                            // finally, end.
                                            query.doFinally();
                                        }
                                    }
                                    // 5 = skip rest of page
                                    if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }finally {
                                    ((PageContextImpl)pc).reuse(query);
                                }
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            // Lowers session.PLANETCOUNT by the upgrade cost after the query, so
                            // the statement above carried the value as it stood before this
                            // subtraction.
                            pc.sessionScope().set(keys[8],Operator.minusRef(pc.sessionScope().get(keys[8]),pc.us().get(keys[5])));
                            pc.write("\r\n\t\t\t\t\t");
                            // Two body-less modules run in this order after the session change,
                            // each able to end the page through SKIP_PAGE; each instance is
                            // returned to the pool in its finally block.
                            Module powerModule=(Module) ((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/6.cfm:37");
                            try {
                                powerModule.hasBody(false);
                                powerModule.setDynamicAttribute(null,KeyConstants._template, "../../s_cal_power.cfm");
                                powerModule.doStartTag();
                                if(powerModule.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }finally {
                                ((PageContextImpl)pc).reuse(powerModule);
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            Module endTurnModule=(Module) ((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/6.cfm:38");
                            try {
                                endTurnModule.hasBody(false);
                                endTurnModule.setDynamicAttribute(null,KeyConstants._template, "../../s_endturn_uc_col.cfm");
                                endTurnModule.doStartTag();
                                if(endTurnModule.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }finally {
                                ((PageContextImpl)pc).reuse(endTurnModule);
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc917_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    else {
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            // Summary table for the confirmation screen: column headings, then the
                            // colony row, then the cost row.
                            pc.write("\r\n\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\r\n<tr class=tb1 align=center><td></td><td>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc918_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            pc.write("&nbsp;</td><td>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc919_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            pc.write("&nbsp;</td><td>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc920_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            pc.write("&nbsp;</td><td>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc921_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc922_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            pc.write("&nbsp;</td><td>&nbsp;");
                            // The colony label is the name for its type followed by a
                            // two-character code, the same form used in the list rows below.
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.en_pop_planettype_").concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat(Caster.toString("_name"))})));
                            pc.write(" ");
                            // The code is the last two characters of url.CI written in base 36 and
                            // upper-cased, for example 1000 is "rs" in base 36 and is shown as RS.
                            pc.write(Caster.toString(Right.call(pc,Caster.toString(UCase.call(pc,Caster.toString(FormatBaseN.call(pc,Caster.toDouble(Caster.toDoubleValue(pc.urlScope().get(keys[2]))),36D)))),2D)));
                            pc.write("&nbsp;</td><td align=center>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.planettype_").concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat(Caster.toString("_lvl"))})));
                            pc.write("&nbsp;</td><td align=right>&nbsp;");
                            // NumberFormat with the mask of underscores and commas prints the
                            // value with digit grouping, and the same mask is used for every
                            // figure in these tables.
                            pc.write(Caster.toString(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.urlScope().get(keys[2]))).concat(Caster.toString("_planet"))}),"_,_,_,_,_,_,_,_,_,_")));
                            pc.write("&nbsp;</td><td align=right>&nbsp;");
                            pc.write(Caster.toString(NumberFormat.call(pc,pc.us().get(keys[4]),"_,_,_,_,_,_,_,_,_,_")));
                            pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc923_").concat(Caster.toString(pc.us().get(keys[0])))})));
                            pc.write("&nbsp;</td><td></td><td></td><td></td><td align=right>&nbsp;");
                            pc.write(Caster.toString(NumberFormat.call(pc,pc.us().get(keys[5]),"_,_,_,_,_,_,_,_,_,_")));
                            pc.write("&nbsp;</td></tr>\r\n\r\n</table></td></tr></table>\r\n&nbsp;<br>\r\n");
                            if((Caster.toBooleanValue((Caster.toDoubleValue(Operator.compare(pc.us().get(keys[6]),Caster.toDouble(100D)))>=0D?Boolean.FALSE:Boolean.TRUE)))) {
                                pc.write("\r\n\t");
                                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd380_").concat(Caster.toString(pc.us().get(keys[0])))})));
                                pc.write("\r\n");
                            }
                            else if((Caster.toBooleanValue((Caster.toDoubleValue(Operator.compare(pc.us().get(keys[4]),pc.us().get(keys[5])))>=0D?Boolean.FALSE:Boolean.TRUE)))) {
                                pc.write("\r\n\t");
                                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd381_").concat(Caster.toString(pc.us().get(keys[0])))})));
                                pc.write("\r\n");
                            }
                            else {
                                // The button reloads the page given by FRF with the current RANURL
                                // prefix, f and id, the same ci, and co=1, which sends it into the
                                // url.CO branch.
                                pc.write("\r\n\t<input type=button value=\" ");
                                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd1194_").concat(Caster.toString(pc.us().get(keys[0])))})));
                                pc.write("  \" onclick=\"document.location='");
                                pc.write(Caster.toString(pc.us().get(keys[12])));
                                pc.write("?");
                                pc.write(jsAttr(Caster.toString(pc.urlScope().get(keys[13]))));
                                pc.write("f=");
                                pc.write(jsAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                pc.write("&id=");
                                pc.write(jsAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
                                pc.write("&ci=");
                                pc.write(Caster.toString(pc.urlScope().get(keys[2])));
                                pc.write("&co=1';\">\r\n");
                            }
                            pc.write("\r\n\t\t\t\t");
                        }
                        finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        else {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("\r\n");
                // List view starts with message langd382, then a table of all colonies in
                // session.COL_L.
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd382_").concat(Caster.toString(pc.us().get(keys[0])))})));
                pc.write("<br><br>\r\n\t");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\r\n\r\n\r\n\t");
            pc.outputStart();
            try {
                // Looks up SelectSystemType and, when it is not defined, uses "0" and flags it as
                // missing.
                Object value0= VariableInterpreter.getVariableEL(pc,"SelectSystemType",NullSupportHelper.NULL(pc));
                boolean missing=false;
                if(NullSupportHelper.NULL(pc)==value0) {
                    Object defaultValue1= "0";
                    if (defaultValue1==null) throw new ExpressionException("The required parameter ["+"SelectSystemType"+"] was not provided.");
                    value0 = defaultValue1;
                    missing = true;
                }
                ((PageContextImpl)pc).subparam("any",Caster.toString("SelectSystemType"),value0,Double.NaN,Double.NaN,null,-1,missing);
                // Heading and column titles of the colony table; labels langc918 to langc920 are
                // shared with the summary table.
                pc.write("\r\n<table width=90%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc924_").concat(Caster.toString(pc.us().get(keys[0])))})));
                pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc918_").concat(Caster.toString(pc.us().get(keys[0])))})));
                pc.write("</td><td>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc919_").concat(Caster.toString(pc.us().get(keys[0])))})));
                pc.write("</td><td>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc920_").concat(Caster.toString(pc.us().get(keys[0])))})));
                pc.write("</td><td width=1%>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc925_").concat(Caster.toString(pc.us().get(keys[0])))})));
                pc.write("</td><td width=1%>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc926_").concat(Caster.toString(pc.us().get(keys[0])))})));
                pc.write("&nbsp;</td></tr>\r\n");
                // RC counts the rows in the loop and feeds the row element ids, for example the
                // third colony gets id n_203.
                pc.us().set(keys[14],ConstantsDouble._0);
                pc.write("\r\n");
                // Empty entries are dropped, so a list "5,,7" yields two ids, 5 and 7, and an
                // empty list produces no rows.
                Array idList=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[1])),",");
                int idCount = idList.size();
                // Each item is written into the variable id, which the row code then reads back by
                // name.
                VariableReference idRef=VariableInterpreter.getVariableReference(pc,"id");
                for(int index = 1;index<=idCount;index++) {
                    idRef.set(pc,idList.getE(index));
                    // RC rises for every list item, including the ones the filter below leaves
                    // out, so row ids can have gaps.
                    pc.us().set(keys[14],Operator.plusRef(pc.us().get(keys[14]),ConstantsDouble._1));
                    pc.write("\r\n");
                    // Mode 0 shows every colony; mode 1 shows all except the one in url.CI (read
                    // with "" as default); any other value shows none.
                    if(Operator.compare(pc.us().get(keys[15]),0D)==0 || (Operator.compare(pc.us().get(keys[15]),1D)==0 && Operator.compare(pc.us().get(KeyConstants._ID),pc.urlScope().get(keys[2],""))!=0)) {
                        // Row element ids start with n_20 and end with RC, and the mouse handlers
                        // NLcso, NLcso2 and NLcso3 receive the same id.
                        pc.write("\r\n<tr class=tb1 id=\"n_20");
                        pc.write(Caster.toString(pc.us().get(keys[14])));
                        pc.write("\" onmouseover=\"NLcso('n_20");
                        pc.write(Caster.toString(pc.us().get(keys[14])));
                        pc.write("');\" onmouseout=\"NLcso2('n_20");
                        pc.write(Caster.toString(pc.us().get(keys[14])));
                        pc.write("');\" onclick=\"NLcso3('n_20");
                        pc.write(Caster.toString(pc.us().get(keys[14])));
                        pc.write("'); location.href='");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        pc.write(jsAttr(Caster.toString(pc.urlScope().get(keys[13]))));
                        pc.write("f=");
                        pc.write(jsAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                        pc.write("&id=");
                        pc.write(jsAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
                        pc.write("&");
                        // The condition is true when SelectSystemType equals 0: then the link
                        // selects this colony as ci, otherwise it keeps url.CI as ci and passes
                        // this colony as ci2.
                        if((Caster.toBooleanValue((!((Caster.toDoubleValue(Operator.compare(pc.us().get(keys[15]),0D))!=0D?Boolean.TRUE:Boolean.FALSE)))))) {
                            pc.write("ci=");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        }
                        else {
                            pc.write("ci=");
                            pc.write(jsAttr(Caster.toString(pc.urlScope().get(keys[2],""))));
                            pc.write("&ci2=");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        }
                        // The anchor repeats the link of the row click, but values from the url
                        // are escaped with htmlAttr because they sit in an HTML attribute, not in
                        // script.
                        pc.write("';\"><td nowrap>&nbsp;<a href=");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        // htmlAttr replaces each code point other than an ASCII letter or digit
                        // with a numeric character reference.
                        pc.write(htmlAttr(Caster.toString(pc.urlScope().get(keys[13]))));
                        pc.write("f=");
                        pc.write(htmlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                        pc.write("&id=");
                        pc.write(htmlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
                        pc.write("&");
                        if((Caster.toBooleanValue((!((Caster.toDoubleValue(Operator.compare(pc.us().get(keys[15]),0D))!=0D?Boolean.TRUE:Boolean.FALSE)))))) {
                            pc.write("ci=");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        }
                        else {
                            pc.write("ci=");
                            pc.write(htmlAttr(Caster.toString(pc.urlScope().get(keys[2],""))));
                            pc.write("&ci2=");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        }
                        pc.write(">");
                        // Type name from the colony session type, for example session.col_5_type 2
                        // reads application.en_pop_planettype_2_name.
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.en_pop_planettype_").concat(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(Caster.toString("_type"))}))).concat(Caster.toString("_name"))})));
                        pc.write(" ");
                        // Same two-character base-36 code as in the summary table, built from this
                        // row's id.
                        pc.write(Caster.toString(Right.call(pc,Caster.toString(UCase.call(pc,Caster.toString(FormatBaseN.call(pc,Caster.toDouble(Caster.toDoubleValue(pc.us().get(KeyConstants._ID))),36D)))),2D)));
                        pc.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
                        // Level column reads planettype_<type>_lvl for this colony's type.
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.planettype_").concat(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(Caster.toString("_type"))}))).concat(Caster.toString("_lvl"))})));
                        pc.write("&nbsp;</td><td align=right nowrap>&nbsp;");
                        // Planet figure for the colony, formatted with the same grouping mask.
                        pc.write(Caster.toString(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(Caster.toString("_planet"))}),"_,_,_,_,_,_,_,_,_,_")));
                        pc.write("&nbsp;</td><td nowrap class=fs align=center>&nbsp;");
                        // The good column resolves the colony goodid to
                        // application.s_getvalue_good_<goodid>_name.
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.s_getvalue_good_").concat(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(Caster.toString("_goodid"))}))).concat(Caster.toString("_name"))})));
                        pc.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
                        // The colony d_block session value is shown as a plus percentage.
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("session.col_").concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(Caster.toString("_d_block"))})));
                        pc.write(" %&nbsp;</td></tr>\r\n");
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
    /**
     * No user-defined functions are registered (udfs is empty), so this dispatcher has no cases
     * and returns null.
     */
    @Override
    public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
        return null;
    }
    /**
     * No threads are declared on this page, so there is nothing to run.
     */
    @Override
    public void threadCall(PageContext pc,int threadIndex) throws Throwable {
    }
    /**
     * Returns the caller's default unchanged, since no function arguments with defaults exist.
     */
    @Override
    public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }
    /**
     * Creates the interned keys once per instance, in the order call indexes them.
     */
    private final void initKeys() {
        keys=new Collection.Key[]{KeyImpl.intern("XW"),KeyImpl.intern("COL_L"),KeyImpl.intern("CI"),KeyImpl.intern("USEDPLANET"),KeyImpl.intern("FREEPLANET"),KeyImpl.intern("UPGRADECOST"),KeyImpl.intern("PLANETLEFT"),KeyImpl.intern("DS"),KeyImpl.intern("PLANETCOUNT"),KeyImpl.intern("POWER"),KeyImpl.intern("USERID"),KeyImpl.intern("SERVER"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL"),KeyImpl.intern("RC"),KeyImpl.intern("SELECTSYSTEMTYPE")};
    }
    private static String jsAttr(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) sb.append(c);
            else sb.append('\\').append('u').append(String.format("%04x", (int) c));
        }
        return sb.toString();
    }
    /**
     * Escapes text for an unquoted HTML attribute value, for example "a&b" becomes "a&#38;b" and
     * "é" becomes "&#233;".
     */
    private static String htmlAttr(String s) {
        StringBuilder sb = new StringBuilder();
        // Steps by code point rather than by char, so a character outside the basic plane becomes
        // a single reference instead of two.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (cp < 128 && Character.isLetterOrDigit(cp)) sb.append((char) cp);
            else sb.append("&#").append(cp).append(';');
            // Advances one or two chars depending on whether the code point needed a surrogate
            // pair.
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
