package help;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * Static help page on the event log. There are no functions, threads or keys, so only call does
 * anything.
 */
public final class eventlog_htm$cf extends lucee.runtime.PageImpl {

  private Collection.Key[] keys;

  private CIPage[] subs;

  /**
   * imports
   */
  private final ImportDefintion[] imports;

  public eventlog_htm$cf(PageSource pageSource) {

    this.imports=new ImportDefintion[0];

    // The key array and the function table are filled before setPageSource, so both are set when
    // the page is bound.
    this.initKeys();
    this.udfs=new UDFProperties[]{};
  this.setPageSource(pageSource);

  }

  /**
   *
   * @see lucee.runtime.PageImpl#getVersion()
   */
  public final long getVersion() {
    // Shared by all pages here; getHash holds the per-page value.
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
    return 1584229125933l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getSourceLength()
   */
  public final long getSourceLength() {
    return 564l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getCompileTime()
   */
  public final long getCompileTime() {
    return 1586482512510l;
  }

  /**
   *
   * @see lucee.runtime.PageImpl#getHash()
   */
  public final int getHash() {
    return -752672417;
  
  }

  /**
   *
   * @see lucee.runtime.PageImpl#call(lucee.runtime.PageContext)
   */
  public final Object call(PageContext pc) throws Throwable {
    // The text is written verbatim, including the &nbsp; entities and CRLF breaks. It ends without
    // a closing br tag, so any later output continues on the same line.
    pc.write("<div align=\"center\"><b>EVENT LOG</b></div>\r\n<br>\r\n&nbsp;<br>\r\n<font class=\"table_row0\">What is it ?</font>\r\n<br>\r\n&nbsp;<br>\r\nThis is used to store important events regarding your empire, things such as \r\nattacks on your empire, launching of attacks, completion of research, along \r\nwith other events&nbsp;. \r\n\r\n");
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
    
    // Every index falls through to the caller's default, since no functions exist.
    return defaultValue;
  }

  /**
   * intilaizise the keys
   */
  private final void initKeys() {

    this.keys=new Collection.Key[] {  };
  }

}
