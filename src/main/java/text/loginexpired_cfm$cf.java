/*
 * Writes one localized message to the response. `call` builds the variable name
 * "application.langd1295_" followed by the string form of the XW value, evaluates that name and
 * writes the result inside an outputStart/outputEnd pair. The constructor interns the lookup key
 * before `call` can run, so `keys[0]` is ready on the first request.
 */
package text;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class loginexpired_cfm$cf extends PageImpl {

    private Collection.Key[] keys;
    private CIPage[] subs;
    private final ImportDefintion[] imports = new ImportDefintion[] {};

    /**
     * `initKeys` runs first so that `keys` already holds the interned XW key when `call` indexes
     * it. The empty `UDFProperties` array records that the page declares no functions, which
     * matches `udfCall` and `threadCall` doing nothing.
     */
    public loginexpired_cfm$cf(PageSource source) {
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
        return 1584230522969L;
    }

    @Override
    public long getSourceLength() {
        return 157L;
    }

    @Override
    public long getCompileTime() {
        return 1587667087340L;
    }

    @Override
    public int getHash() {
        return -1931107482;
    }

    public Object call(PageContext context) throws Throwable {
        context.outputStart();
        try {
            // When XW is "en", for example, the expression evaluated is
            // `application.langd1295_en`. `Evaluate` resolves it against the current page context,
            // and `Caster` turns the result into text before writing.
            context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd1295_"+Caster.toString(context.us().get(this.keys[0])))})));
        }
        finally {
            // `outputEnd` runs in the `finally` block, so the output block opened above is closed
            // even when the evaluation throws.
            context.outputEnd();
        }
        context.write("");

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

    private void initKeys() {
        this.keys = new Collection.Key[] {KeyImpl.intern("XW")};
    }
}
