/*
 * Shows the manual by including another template and then writing blank lines; the page reads no
 * variables and has no functions or threads.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class p_manual_cfm$cf extends PageImpl {

  private final ImportDefintion[] imports;
  private Collection.Key[] keys;
  private CIPage[] subs;

  public p_manual_cfm$cf(PageSource ps) {
      initKeys();
    imports=new ImportDefintion[0];
    udfs=new UDFProperties[0];
    setPageSource(ps);
  }
  public final long getVersion() {return -3667992527742311643L;}
  public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
  public final long getSourceLastModified() {return 1587789081288L;}
  public final long getSourceLength() {return 2825L;}
  public final long getCompileTime() {return 1587789090005L;}
  public final int getHash() {return -935328254;}
  // cfinclude
  public final Object call(PageContext pc) throws Throwable
  {
    final PageContext pageContext = pc;
    // runOnce is false, so the included template runs on every call even if it already ran earlier
    // in the same request.
    pageContext.doInclude("l/text/manual_com.cfm", false);
    pageContext.write("\r\n\r\n\r\n");
    return null;
  }
    private final void initKeys()
  {
    // Empty key array, since call looks up no variables by key.
    keys = new Collection.Key[0];
  }
  /**
   * With no UDFs or threads, these hooks return the default or null, or do nothing.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {return defaultValue;}

  public final Object udfCall(PageContext arg1, UDF udf, int functionIndex) throws Throwable {
    return null;
  }

  public final void threadCall(PageContext arg1, int threadIndex) throws Throwable {}
}
