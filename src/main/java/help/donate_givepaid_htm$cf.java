/*
 * Produces a static help page on giving a paid account upgrade. The runtime builds the page with
 * its PageSource, and call then writes the page body through two consecutive PageContext writes
 * and returns null. Keys, imports and function properties are all empty arrays. So the function
 * and thread entry points have nothing to run, and the metadata getters only return constants.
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

public final class donate_givepaid_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public donate_givepaid_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

    // initKeys runs before udfs is set, but neither step depends on the other, since both are
    // plain empty-array assignments.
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
    return 1584229144449l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    // This fixed length value stays the same even if the markup in call is edited.
    return 1842l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1586541561738l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    // Like the other metadata getters, the hash takes no input and never varies between calls.
    return 1171389026;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // The body is split across two writes, and the PageContext receives them in order, so the text
    // runs straight from the Non-RT prices into the RT prices. The dp prices, such as 1.98 and
    // 4.95, are literal text, not values looked up or computed.
    pc.write("<div align=center><b>GIVE ACCOUNT UPGRADE</b></div>\r\n<br>\r\n<b>What is this ?</b><br>\r\nAllows you to easily upgrade a friend`s account to `Paid Status`. Accounts upgraded be able to use time saving features such as ability to build multiple ships on multiple systems and `find all out of DP` in attacking plus faster turn generation & bigger turn storage capacity.\r\n<br>\r\n<br>\r\n<b>How to do it</b><br>\r\n1. Click on Donate/Subcribe > Redeem Donation Points > Upgrade Account<br>\r\n2. Select 7 or 30 days and enter the empire id. To find the empire id, ask the receiver to click on `Manager Empire`, find the number after the empire name that will look like <font color=gray>#33515</font>, you can upgrade your own account<br>\r\n3. If your friend/yourself already have `Paid Status` it will add 7/30 days to it<br>\r\n4. Receiver will receiver a Private Message on this `Account Upgrade`<br>\r\n<br>\r\n<b>Donation Point Requirements</b><br>\r\n<br>\r\n<u>Non-RT</u> (Daily & Hourly)<br>\r\n7 days = 1.98 dp<br>\r\n30 days = 4.95 dp<br>\r\n<br>\r\n");
    // The string ends with a CRLF after the last br tag, so anything written afterwards starts on
    // a new source line.
    pc.write("<u>RT</u><br>\r\n7 days = 2.98 dp<br>\r\n30 days = 6.95 dp<br>\r\n<br>\r\nNotes: dp = donation points<br>\r\n<br>\r\n<br>\r\n<b>Terms & Condition</b><br>\r\n1. One you give an `Account Upgrade` to your friend, it belongs to your friend and you will not be able to cancel the `Account Upgrade` given<br>\r\n2. This feature is meant to allow players to redeem dp to upgrade their own accounts or to give account upgrades to their friends or federation members. It is our duty to remind you to be more careful as there have been a few cases of players who gave `Account Upgrades` as payment to other players having the other players not keeping their end of the bargain.<br>\r\n3. If a credit card or paypal fraud should occur, all account upgrade will be canceled and all `Paid Status` days used will be deducted from the receiver`s.<br>\r\n");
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
    
    // No function is declared, so the default argument value is handed straight back.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    // There are zero keys because the page text reads no variables.
    this.keys=new Collection.Key[] {  };
  }

}
