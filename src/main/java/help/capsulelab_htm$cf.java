/*
 * Serves a fixed help page about the capsule lab as HTML. The constructor prepares empty key,
 * import and function tables and binds the page to its PageSource. The runtime then calls call
 * with a PageContext, which writes one string literal to the response and returns null. The
 * metadata getters return constants, and the function and thread hooks do nothing because the page
 * defines no functions.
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

public final class capsulelab_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public capsulelab_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

    // initKeys fills keys with a zero-length array, so the page holds no variable names to look
    // up.
    this.initKeys();
    this.udfs=new UDFProperties[]{};
  this.setPageSource(pageSource);

  }

  /**
   *
   * @see lucee.runtime.PageImpl#getVersion()
   */
  public final long getVersion() {
    // Every other help page class here returns this same constant, so it does not identify this
    // particular page.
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
    return 1584229154281l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    return 509l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1587724765917l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    return 1105182929;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // The markup, including its CRLF pairs and entities such as &nbsp;, goes out exactly as
    // written, and none of it depends on request data.
    pc.write("<div align=\"center\"><b>CAPSULE LAB</b></div>\r\n<br>\r\n<font class=\"table_row0\">What is it ?</font><br>\r\nThe capsule lab allows you to create artifact capsules. High powered lasers and \r\nparticle accelerators fuses various artifacts together creating new artifacts.<br>\r\n&nbsp;<br>\r\n<font class=\"table_row0\">How to make capsules ?</font><br>\r\n1. Research Capsule Lab in `research`<br>\r\n2. Build Capsule Lab in `projects`<Br>\r\n3. Select some resources to use in your building process<br>\r\n<br>\r\n<br>\r\n<br>\r\n<br>\r\n");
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
    
    // With no functions declared, the passed default comes back unchanged for any pair of indexes.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    this.keys=new Collection.Key[] {  };
  }

}
