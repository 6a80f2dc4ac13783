/*
 * Writes a help text about session refreshing and a script that reloads i.cfm with p=refresher
 * after one minute. Its text describes this as keeping the session from timing out while the
 * browser stays open. The IHASRUNFLAG check guards it, as in the other pages.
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
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class p_refresher_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports = new ImportDefintion[0];
    private Collection.Key[] keys;
    private CIPage[] subs;

    public p_refresher_cfm$cf(PageSource ps) {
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
        return 1584228587477L;
    }

    public final long getSourceLength() {
        return 666L;
    }

    public final long getCompileTime() {
        return 1587176020992L;
    }

    public final int getHash() {
        return -340478632;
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
            // The pooled abort tag throws a page-scope Abort on SKIP_PAGE, and the finally block
            // returns it to the pool either way.
            Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/p_refresher.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(abort);
            }
        }
        pc.write("\r\n");
        pc.outputStart();
        try {
            // The query string ends with a bare & followed by the suffix written next. RandRange
            // picks a number from 1 to 100000 and Right keeps its last four characters: 73912
            // gives i.cfm?p=refresher&3912, while 57 has fewer than four and is kept whole, so the
            // suffix is not always four digits.
            pc.write("\r\n  <br>\r\n  <table width=60%><tr><td>\r\n  <b>What does this do ?</b><br>\r\n  Keeps refreshing your session, so that you will not be automatically logged off.<br>\r\n  <br>\r\n  <b>Warning</b><br>\r\n  This may pose as a security hazzard as any one who can use your PC will be able to login as you.<br>\r\n  Only use this feature if you are at home, or you know no one can use your PC.<br>\r\n  </td></tr></table>\r\n  <SCRIPT LANGUAGE=\"JavaScript\">\r\n  setTimeout('location.href=\"i.cfm?p=refresher&");
            // random suffix keeps the reload from being served from cache
            pc.write(Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1.0D, 100000.0D))), 4.0D));
            // setTimeout fires once, after 60000 ms (one minute).
            pc.write("\"',60000);\r\n  </SCRIPT>\r\n");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        return null;
    }

    /**
     * No functions or threads are declared, so these hooks return null, do nothing or pass the
     * given default back.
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
     * The page reads no variables by key, so the list is empty.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[]{
        };
    }
}
