/*
 * Shows a fixed troubleshooting page for email validation problems, ending in a link to a manual
 * validation request. The page is constructed with a PageSource and empty key, import and function
 * tables. The runtime then calls call, which writes a single string to the PageContext and returns
 * null. The function, thread and default-value hooks carry no logic because the page declares
 * none.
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

public final class email_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public email_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

    // Keys are set up before the UDF table and the PageSource, and none of the three steps reads
    // another's result.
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
    return 1584229127169l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    // This constant length reported for the source does not track the markup below.
    return 628l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1587913619183l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    return 1699079291;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // The request link passes its query parameters as fixed values and opens in a new window. Its
    // paths are relative, so they resolve against the URL of this page. The text ends with a br
    // and a trailing space.
    pc.write("<b>PROBLEM VALIDATING EMAIL</b><br><br><br>Before we continue, have you:<br><br>1. Double check your email to ensure its correct<br>2. Wait for 1-5 minutes, email sometimes is delayed<br>3. Check your junk/bulk mailbox<br><br><br>If you are still facing problems, try one of the following<br><br>1. Add `webmaster@site.example` into your address book<br>2. Temporary turn off your spam/junk mail filter<br>3. Try clicking on `send validation email` again<br><br><br>If all else fails, you can request for manual validation <a href=hef.cfm?f=he_new&ca=3 target=_blank><img src=i/w/b_al.gif> here <img src=i/w/b_ar.gif></a><br> ");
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
    
    // Returns defaultValue for any pair of indexes, since there are no functions.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    this.keys=new Collection.Key[] {  };
  }

}
