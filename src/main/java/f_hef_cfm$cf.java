/*
 * Makes sure the variable hTbl exists before including f_he.cfm. If it is undefined, it is set to
 * "hef"; an existing value is kept. It is then registered as a parameter, and the included page
 * runs in the same context and can read it.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.PageException;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_hef_cfm$cf extends PageImpl {


  private final ImportDefintion[] imports=new ImportDefintion[0];
  
   private Collection.Key[] keys;
private  CIPage[] subs;
  
  public f_hef_cfm$cf(PageSource ps) {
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
    return 1584228893711L;
  }
  public long getSourceLength(){
    return 68L;
  }
  public long getCompileTime(){
    return 1586423624059L;
  }
  public int getHash(){
    return 800496082;
  }
  public Object call(PageContext pc ) throws Throwable{
// cfparam hTbl with default "hef"
Object hTbl = VariableInterpreter.getVariableEL(pc, "hTbl", NullSupportHelper.NULL(pc));
boolean isNew = false;
// The null sentinel from NullSupportHelper marks the variable as undefined, since a real value
// would never be that exact object.
if (NullSupportHelper.NULL(pc) == hTbl) {
  hTbl = "hef";
  isNew = true;
}
((PageContextImpl) pc).subparam("any", "hTbl", hTbl, Double.NaN, Double.NaN, null, -1, isNew);
pc.write("\r\n");
// include
pc.doInclude("f_he.cfm",false);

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

  private void initKeys() {
    // Empty because hTbl is resolved by its string name rather than through an interned key.
    this.keys = new Collection.Key[] {
    };
  }

}
