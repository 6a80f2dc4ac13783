/*
 * Produces a static help paragraph about taxes. The constructor fills the key, import and function
 * tables with empty arrays and attaches the PageSource. The runtime later calls call, which writes
 * one literal string to the PageContext and returns null. Every other method returns a constant,
 * null or the supplied default, or does nothing.
 */
package help;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class economy_tax_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public economy_tax_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

    // initKeys must run from the constructor because keys is assigned nowhere else in the class.
    this.initKeys();
    this.udfs=new UDFProperties[]{};
  this.setPageSource(pageSource);

  }

  /**
   *
   * @see lucee.runtime.PageImpl#getVersion()
   */
  public final long getVersion() {
    return -3667992527742311643l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getImportDefintions()
   */
  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLastModified()
   */
  public final long getSourceLastModified() {
    return 1584229130861l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    // This constant length is unaffected by what call writes.
    return 210l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1586454711931l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    // The same constant hash is returned on every call.
    return -1383417129;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // Output here is unconditional, so every request gets the same text, and call fails only if
    // the write itself throws.
    pc.write("<b>TAXES</b><br><br>\r\n\r\nTaxes is earn from your population. A bigger population will generate more taxes for your empire. Taxes will play a small part in the beginning of the game as well as for most races.<br>");
    return null;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#udfCall(lucee.runtime.PageContext, lucee.runtime.type.UDF, int)
   */
  public final Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable {   return null;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#threadCall(lucee.runtime.PageContext, int)
   */
  public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {  }

  /**
   *
   * @see lucee.runtime.PageImpl#udfDefaultValue(lucee.runtime.PageContext, int, int, java.lang.Object)
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
    
    // No function defaults exist here, so the incoming default is returned as is.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    this.keys=new Collection.Key[] {  };
  }

}
