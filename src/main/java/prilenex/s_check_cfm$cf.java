/*
 * Validates request values by name, with the names supplied in page variables. call reads both
 * comma lists, evaluates each named expression in the current page context and records any name
 * that fails. Only after both passes does it write a single message and abort.
 */
package prilenex;

import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.ListUtil;

/**
 * Checks the request values its caller names: every name in CHECKNO that is defined and not empty must be
 * numeric, and no name in CHECKCHAR may hold a quote or a bracket. A bad value ends the request with a message.
 */
public final class s_check_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports = new ImportDefintion[0];
    /**
     * 0 is CHECKNO and 1 is CHECKCHAR, both read through pc.us() with an empty-string default.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public s_check_cfm$cf(PageSource ps) {
        this.initKeys();
        this.udfs = new UDFProperties[0];
        this.setPageSource(ps);
    }

    public final long getVersion() {
        return -3667992527742311643L;
    }

    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584228584837L;
    }

    public final long getSourceLength() {
        return 2042L;
    }

    public final long getCompileTime() {
        return 1586426618442L;
    }

    public final int getHash() {
        return -1280709324;
    }

    public final Object call(final PageContext argPc) throws Throwable {
        PageContext pc = argPc;
        pc.write("\r\n");
        // <cfloop list="#checkno#" index="i"><cfif isdefined(i) and evaluate(i) neq "" and not isnumeric(evaluate(i))>
        String bad = null;
        // A missing CHECKNO defaults to an empty string and gives an empty list.
        // listToArrayRemoveEmpty drops blank items, so "url.a,,url.b" checks two names.
        Array list = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[0], "")), ',');
        // Lucee arrays are 1-based, hence the loop from 1 to size.
        for (int i = 1; i <= list.size(); i++) {
            String name = Caster.toString(list.getE(i));
            // IsDefined comes first, so with short-circuit evaluation Evaluate never runs on an
            // undefined name. An empty value passes, so "" is allowed but "12a" is caught.
            if (IsDefined.call(pc, name) && Operator.compare(Evaluate.call(pc, new Object[]{name}), "") != 0 && !IsNumeric.call(pc, Evaluate.call(pc, new Object[]{name}))) {
                // bad is overwritten rather than kept: if url.a and url.b both fail, the message
                // names url.b.
                bad = name;
            }
        }
        // <cfloop list="#checkchar#" index="i"><cfif isdefined(i) and (evaluate(i) contains "'" or ...)>
        list = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[1], "")), ',');
        // This pass also overwrites bad, so a CHECKCHAR failure takes priority over any CHECKNO
        // one in the message.
        for (int i = 1; i <= list.size(); i++) {
            String name = Caster.toString(list.getE(i));
            if (IsDefined.call(pc, name)) {
                // The value is evaluated once and tested for a single quote, a double quote, [ and
                // ]; for example, a value of O'Neil fails.
                Object value = Evaluate.call(pc, new Object[]{name});
                if (Operator.ct(value, "'") || Operator.ct(value, "\"") || Operator.ct(value, "[") || Operator.ct(value, "]")) {
                    bad = name;
                }
            }
        }
        // <cfoutput><b>Invalid value in #i#</b></cfoutput><cfabort>
        if (bad == null) {
            // When no name fails, the page returns after writing only its leading line break.
            return null;
        }
        pc.outputStart();
        try {
            pc.write("<b>Invalid value in ");
            pc.write(bad);
            pc.write("</b>");
        } finally {
            pc.outputEnd();
        }
        // Aborting after the message stops the page; the pooled tag is returned in the finally
        // block even when the Abort is thrown.
        Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/s_check.cfm:1");
        try {
            abort.doStartTag();
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
        } finally {
            ((PageContextImpl) pc).reuse(abort);
        }
        return null;
    }

    /**
     * No functions or threads exist here, so these hooks return null, do nothing or pass the given
     * default back.
     */
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private final void initKeys() {
        this.keys = new Collection.Key[]{
            KeyImpl.intern("CHECKNO"),
            KeyImpl.intern("CHECKCHAR")
        };
    }
}
