/*
 * Emits a short static help paragraph on commerce income. The page is created with its PageSource
 * and empty key, import and function tables. When the runtime calls call, one string goes to the
 * PageContext and null is returned. The other overrides report constants or, with no functions or
 * threads declared, do nothing.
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

public final class economy_commerce_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public economy_commerce_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

    this.initKeys();
    this.udfs=new UDFProperties[]{};
  // setPageSource comes after the tables are built, so the page is fully initialised when the
  // constructor ends.
  this.setPageSource(pageSource);

  }

  /**
   *
   * @see lucee.runtime.PageImpl#getVersion()
   */
  public final long getVersion() {
    // Every other help page class here returns this same constant, so it cannot tell this page
    // apart.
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
    return 1584229139505l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    return 321l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1587354382318l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    return 803712924;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // Browsers collapse the blank CRLF pair after the heading, so the visible spacing comes only
    // from the two br tags.
    pc.write("<b>COMMERCE</b><br><br>\r\n\r\nYou earn commerce income by assigning more planets to commercial duties. To further increase your commerce income you can spend time (turns) to research commercial infrastructure upgrades. The race you play also effects your commerce income, having certain races perform better than others.<br>");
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
    
    // Hands back defaultValue for any index, since no function exists to supply one.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    this.keys=new Collection.Key[] {  };
  }

}
