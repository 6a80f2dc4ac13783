/*
 * Writes a static help page about transferring donation points. The constructor sets up empty
 * import, key and function tables and attaches the PageSource. The runtime then invokes call,
 * which emits the page in three ordered writes to the PageContext and returns null. No request
 * data, variables or functions are involved, so the remaining overrides return constants, return
 * null, do nothing, or echo back the default they are given.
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

public final class donate_transfer_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public donate_transfer_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

    // keys is private and is assigned only in initKeys, so it stays an empty array for the life of
    // the object.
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
    return 1584229140745l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    // This constant source length is reported to the runtime and is not recomputed from the three
    // strings written by call.
    return 2480l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1587254021759l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    return -1497030466;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // This is the first of three writes that together form one continuous body. Each string picks
    // up where the previous one ended, so reordering them would scramble the sections.
    pc.write("<div align=center><b>TRANFERING DONATION POINTS</b></div>\r\n<br>\r\n<b>What is this ?</b><br>\r\nAllows you to easily transfer donation points from your account to another account in the current game\r\n<br>\r\n<br>\r\n<b>What is `Transferable Points`</b><br>\r\nTransferable Points is points that players can transfer to one another. You can gain transferable points by either donating or doing specific events, tasks or bounty. You will not gain transferable points if points has been transfered to you by another player or some of the events, tasks or bounty.\r\n<br>\r\n<br>\r\n<b>How to do it</b><br>\r\n1. Check how many `Transferable` points you have available\r\n2. Enter points and empire id. To find the empire id, ask the receiver to click on `Manager Empire`, find the number after the empire name that will look like <font color=gray>#33515</font><br>\r\n3. The Game will deduct the transferable points from your account & credit the receiver`s account<br>\r\n4. Receiver will receiver a Private Message on this donation points transfer<br>\r\n");
    // The fee example in the text (1.15 sent, 0.15 deducted, 1.00 received) and the 5-point
    // minimum are literal prose, and no code here enforces or calculates them.
    pc.write("<br>\r\n<br>\r\n<b>Warning</b><br>\r\nDo not accept Donation Points given to you by someone that you do not know, or may not like you (enemy), suspicious (high amount of Donation Points) and so on. This is because if a credit card or paypal fraud should occur and if you have spent the donation points your account will be adjusted. This means if you spend points on your system your system will be deleted.<br>\r\n<br>\r\nYou can void points transfered to you by posting at Help Center > Donate/Subcribe > Redeem Donation Points > Transfer\r\n<br>\r\n<br>\r\n<b>Terms & Condition</b><br>\r\n1. Minimum 5 donation points<br>\r\n2. 0.15 is deducted for each transfer (If you are transfering 1.15 points, the receiver will receive only 1.00 points)<br>\r\n3. You can only transfer points from your `Transferable` points pool<br>\r\n4. If a credit card or paypal fraud should occur, all effected donation points will be voided from the sender & receiver account. If the donation points has already been used, the receiver will be given 3 days to replace the points used (by donating or getting another person to transfer to him/her) failure to do so may result in the receiver`s account being adjusted accordingly.");
    // The last write closes the numbered terms list with item 5 and a trailing CRLF. Any further
    // text needs another write placed before the return.
    pc.write("<br>\r\n5. Your donation points will be remove if your account should go inactive (if you havent login for more than 60 days). To get back the donation points you will have to reactivate your account and request an admin to reactivate your previous donation points.\r\n");
    // Returns null, because the page's only effect is the written output.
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
    
    // Any function or argument index gets back the default it was passed, since the page has no
    // functions.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    // The key array has zero length because the page looks up no variables by name.
    this.keys=new Collection.Key[] {  };
  }

}
