import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * s_questreq.cfm, included by f_quest for a mission whose req3 and reqvar are both empty. It sets
 * REQVAR to the player's current value of the mission's requirement (application.m_<mid>_req1, a
 * mission_req row): the variable that the mission_req row names now, or "" when it names none.
 * f_quest then compares REQVAR with the mission's req2, or shows its "not available" text for "".
 */
public final class s_questreq_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

    public final long getVersion() {
        return -3667992527742311643L;
    }

    public final ImportDefintion[] getImportDefintions() {
        return (ImportDefintion[])new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584825915021L;
    }

    public final long getSourceLength() {
        return 0L;
    }

    public final long getCompileTime() {
        return 1586422466018L;
    }

    public final int getHash() {
        return 0;
    }

    public s_questreq_cfm$cf(PageSource ps) {
        initKeys();
        this.imports = (ImportDefintion[])new ImportDefintion[0];
        this.udfs = (UDFProperties[])new UDFProperties[0];
        setPageSource(ps);
    }

    public final Object call(PageContext pc) throws Throwable {
        pc.outputStart();
        try {
            Query cfQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_questreq.cfm:1");
            try {
                cfQuery.hasBody(true);
                cfQuery.setDatasource(pc.us().get(this.keys[0]));
                cfQuery.setName("getreq");
                int cfQueryEvalBody;
                if ((cfQueryEvalBody = cfQuery.doStartTag()) != 0) {
                    pc.initBody(cfQuery, cfQueryEvalBody);
                    try {
                        do {
                            pc.write("select reqvar from mission_req where id=");
                            pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[] { "application.m_" + Caster.toString(pc.us().get(this.keys[1])) + "_req1" })));
                        } while (cfQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        cfQuery.doCatch(t);
                    } finally {
                        if (cfQueryEvalBody != Tag.EVAL_BODY_INCLUDE)
                            pc.popBody();
                        cfQuery.doFinally();
                    }
                }
                if (cfQuery.doEndTag() == Tag.SKIP_PAGE)
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            } finally {
                ((PageContextImpl)pc).reuse(cfQuery);
            }
        } finally {
            pc.outputEnd();
        }
        pc.us().set(this.keys[2], "");
        if (Operator.compare(pc.get(pc.us().getCollection(this.keys[3]), this.keys[2]), "") != 0 && IsDefined.call(pc, Caster.toString(pc.get(pc.us().getCollection(this.keys[3]), this.keys[2])))) {
            pc.us().set(this.keys[2], Evaluate.call(pc, new Object[] { pc.get(pc.us().getCollection(this.keys[3]), this.keys[2]) }));
        }
        return null;
    }

    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

    public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("DS"), KeyImpl.intern("MID"), KeyImpl.intern("REQVAR"), KeyImpl.intern("GETREQ") };
    }
}
