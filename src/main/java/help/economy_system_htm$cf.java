/*
 * Sends a brief static help page describing systems, with a link to a list of systems.
 * Construction builds empty key, import and function tables and stores the PageSource. call then
 * writes one string through the PageContext and returns null. The metadata getters return
 * constants, and the function and thread hooks hold no logic because nothing is declared.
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

public final class economy_system_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public economy_system_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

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
    // This is a fixed value, not read from the file, so it does not follow edits to the page text.
    return 1584229132105l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    return 274l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1588095694558l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    return -661848991;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // The link path is relative and carries target=_blank, so it resolves against this page's URL
    // and opens in a new browser window or tab. The string ends without a closing br.
    pc.write("<b>SYSTEM</b><br><br>\r\n\r\n\r\nPlanets is organized into system, each system having its own fleet. There are several different types of systems, each with its own bonuses.<br>\r\n<br>\r\nRelated Help Topics <br>\r\n<a href=manual/?/economy_systemlist target=_blank>List of Systems</a>");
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
    
    // Echoes back defaultValue for every function and argument index.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    // The key table is empty because the markup references no variables.
    this.keys=new Collection.Key[] {  };
  }

}
