/*
 * Outputs a static help page on card and account fraud. The constructor sets empty import, key and
 * function tables and records the PageSource. The runtime then calls call, which sends a single
 * string to the PageContext and returns null. The page declares no functions or threads, so the
 * remaining overrides report fixed metadata, return null, do nothing, or pass back the given
 * default.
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

public final class donate_fraud_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public donate_fraud_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

    this.initKeys();
    // An empty UDFProperties array tells the runtime the page holds no user-defined functions,
    // which is why udfCall and udfDefaultValue never dispatch on an index.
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
    // This is a constant and is not read from the file system on each call, so changing the markup
    // in call leaves it as it is.
    return 1584229145681l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    return 966l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1587737756210l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    return -2037451536;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // The anchor and image paths are relative, so the browser resolves them against the URL this
    // page is served from. The reference addresses near the end are plain text, not anchors, and
    // the penalty figures are literal prose that nothing here computes.
    pc.write("<b>Credit card fraud</b><br><br><u>Intro</u><br><br>The law says access device, so this applies to online accounts that contains virtual money as well, this includes but not limited to: paypal, stormpay and others.<br><br><u>Summary</u><br><br>Fraud occurs in two ways:<br>1. When someone uses a stolen card or account and uses that to pay<br>2. When someone uses his/her own card or account and refuses to pay<br><br>Penalty:<br>Fine (amount varies) & 10-15 years jail<br>So if someone makes 3 fraud transactions = maximum 45 years jail sentance<br><br>Handled by:<br>All fraud cases is handled by Interpol (for international)<br><br><br><u>Related links</u><br><a href=donate_1029.htm><img src=../i/w/b_ar.gif> Read Chapter 47-1029 (Credit card fraud)</a><br>Cyber crimes: http://www.usdoj.gov/criminal/cybercrime/fedcode.htm<br><br><br>Reference:<br>United States Department of Justice > Criminal section<br>US http://www.usdoj.gov/criminal/cybercrime/1029NEW.htm");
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
    
    // Returns the caller's defaultValue untouched, whatever the function and argument indexes are.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    this.keys=new Collection.Key[] {  };
  }

}
