import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_hef_beep_cfm$cf extends PageImpl {


  private final ImportDefintion[] imports=new ImportDefintion[0];
  
   private Collection.Key[] keys;
private  CIPage[] subs;
  
  public f_hef_beep_cfm$cf(PageSource ps) {
    initKeys();
    udfs=new UDFProperties[0];
    setPageSource(ps);
  }


  public long getVersion(){
    return -3667992527742311643L;
  }
  public ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  public long getSourceLastModified(){
    return 0L;
  }
  public long getSourceLength(){
    return 0L;
  }
  public long getCompileTime(){
    return 0L;
  }
  public int getHash(){
    return 0;
  }
  public Object call(PageContext pc ) throws Throwable{
// Sets HTBL to "hef" unconditionally before including f_he_beep.cfm, replacing any earlier value in
// the variables scope.
pc.us().set(keys[0],"hef");
pc.write("\r\n");
// include
pc.doInclude("f_he_beep.cfm",false);

    return null;
  }
  public Object udfCall(PageContext pageContext,  UDF udf,int udfIndex) throws Throwable {
    return null;
  }
  public void threadCall(PageContext pc, int threadIndex) throws Throwable  {
  }

  public Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * The single key is read as keys[0] in call. Adding keys in front of it would change what gets
   * set.
   */
  private void initKeys() {
    this.keys = new Collection.Key[] {
    	KeyImpl.intern("HTBL")};
  }

}
