/*
 * Logs the user out: after the IHASRUNFLAG check it empties the session scope, then prints a
 * confirmation and a script that sends the browser to i.cfm after a delay.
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
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class p_logout_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports = new ImportDefintion[0];
    private Collection.Key[] keys;
    private CIPage[] subs;

    public p_logout_cfm$cf(PageSource ps) {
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
        return 1584228588705L;
    }

    public final long getSourceLength() {
        return 298L;
    }

    public final long getCompileTime() {
        return 1586913230975L;
    }

    public final int getHash() {
        return -1623531771;
    }

    public final Object call(final PageContext argPc) throws Throwable {
        PageContext pc = argPc;
        // stop unless the page was reached with IHASRUNFLAG set
        if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
            pc.outputStart();
            try {
                pc.write("Direct access violation");
            } finally {
                pc.outputEnd();
            }
            // The pooled abort tag throws a page-scope Abort when doEndTag reports SKIP_PAGE, and
            // the finally block returns it to the pool either way.
            Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/p_logout.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(abort);
            }
        }
        pc.write("\r\n\r\n");
        // StructClear removes every key from the session scope without ending the session itself.
        // Values such as ADMINFLAG, which the admin page needs to be at least 5, are gone
        // afterwards.
        StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
        pc.write("\r\n\r\n");
        pc.outputStart();
        try {
            // setTimeout waits 2000 ms, two seconds, before changing location, so the message
            // stays visible for that long.
            pc.write("\r\n  <br><br>\r\n  You have successfully logged out !\r\n  <SCRIPT LANGUAGE=\"JavaScript\">setTimeout('location.href=\"i.cfm\"',2000);</SCRIPT>\r\n");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        return null;
    }

    /**
     * No functions or threads exist on this page, so these hooks return null, do nothing or pass
     * the given default back.
     */
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * The page looks up no variables by key, so the list is empty.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[]{
        };
    }
}
