package prilenex;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * This page writes only a line break. It checks no flag, reads and sets no scope value, and
 * defines no keys or functions.
 */
public final class s_check_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports = new ImportDefintion[0];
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
        // Including this page adds just one CRLF to the output and changes nothing else.
        pc.write("\r\n");
        return null;
    }

    public final Object udfCall(PageContext pc, UDF udf, int arg) throws Throwable {
        return null;
    }

    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    public final Object udfDefaultValue(PageContext pc, int udfIndex, int arg, Object defaultValue) {
        return defaultValue;
    }

    private final void initKeys() {
        this.keys = new Collection.Key[]{
        };
    }
}
